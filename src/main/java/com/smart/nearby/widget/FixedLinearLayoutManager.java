package com.smart.nearby.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FixedLinearLayoutManager extends LinearLayoutManager {
    public FixedLinearLayoutManager(Context context) { super(context, 1, false); }

    @Override public void o0(androidx.recyclerview.widget.b1_2 recycler, androidx.recyclerview.widget.i1 state) {
        super.o0(recycler, state);
        if (H() > 0) {
            View firstChild = G(0);
            if (firstChild != null) {
                int firstPos = androidx.recyclerview.widget.u0_2.L(firstChild);
                if (o < firstPos) {
                    int n = this.n;
                    RecyclerView.e(b, n, firstPos);
                }
            }
        }
    }
}
