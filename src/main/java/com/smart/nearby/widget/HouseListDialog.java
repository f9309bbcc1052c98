/*
 * Shows a bottom sheet that lists houses and toggles it open or closed on each call. The sheet,
 * its adapter and the clear button's listener are built on the first call. Row selection goes
 * through MapNavigationCallback. The clear button goes through ClickActionListener action 0, which
 * notifies the listener and dismisses the sheet.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HouseAdapter;
import app.ui.adapter.HouseSelectionListener;
import com.smart.nearby.ui.bean.HouseBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class HouseListDialog {
    public final Context context;
    public BottomSheetDialog dialog = null;
    public BottomSheetDialog otherDialog = null;

    public HouseListDialog(Context _context) {
        context = _context;
    }

    /**
     * data, currentItem and listener are used only on the first call, when the sheet is built.
     * Later calls ignore them and only flip the sheet's visibility.
     */
    public final void toggleDialog(List<HouseBean> data, HouseBean currentItem, HouseSelectionListener listener) {
        if (this.dialog == null) {
            this.dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog, null);
            this.dialog.setContentView(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            AppCompatTextView clearBtn = (AppCompatTextView) view.findViewById(R.id.tvSure);
            clearBtn.setVisibility(View.GONE);
            HouseAdapter adapter = new HouseAdapter(false, data, currentItem, new MapNavigationCallback(this, listener));
            clearBtn.setOnClickListener(new ClickActionListener(this, adapter, listener, 0));
            recyclerView.setAdapter(adapter);
            if (this.dialog.getWindow() != null) {
                // -1 and -2 are the platform's match-parent and wrap-content values, so the sheet
                // spans the full width and takes the height of its content.
                this.dialog.getWindow().setLayout(-1, -2);
            }
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

}
