/*
 * Handles the clickable views of LotFragment, with kind selecting the action. Kind 0 opens the
 * notice list page in WebActivity. Kinds 1 and 2 both open the contact dialog. Kind 3 shows or
 * hides a bottom sheet listing the fragment's imageList. Any other kind closes contactDialog. The
 * bottom sheet lives in a HouseListDialog kept on the fragment as emptyWrapper. Both the
 * HouseListDialog and the sheet are created on first use and reused after that.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.widget.HouseListDialog;

import java.util.List;

import app.ui.adapter.ContactAdapter;
import app.ui.listener.ActionClickListener;
import app.util2.WebUtils;

public final class LotClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 select the actions below, and any other value dismisses the contact dialog.
     */
    public final int kind;
    public final LotFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                LotFragment lotFragment = this.fragment;
                int i = LotFragment.DEFAULT_VALUE;
                // The notice list route is first turned into a full site url by
                // WebUtils.toSiteUrl.
                WebActivity.start(lotFragment.getActivity(), WebUtils.toSiteUrl("https://portal.example//appH5/index.html#/servicePromise/noticeList"));
                return;
            }
            case 1: {
                LotFragment lotFragment2 = this.fragment;
                int i2 = LotFragment.DEFAULT_VALUE;
                lotFragment2.showContactDialog();
                return;
            }
            case 2: {
                LotFragment lotFragment3 = this.fragment;
                int i3 = LotFragment.DEFAULT_VALUE;
                lotFragment3.showContactDialog();
                return;
            }
            case 3: {
                // When imageList is null or empty, nothing happens: no dialog is created and none
                // is shown.
                if (!(this.fragment.imageList == null || this.fragment.imageList.size() == 0)) {
                    if (this.fragment.emptyWrapper == null) {
                        // The HouseListDialog is created lazily with the fragment's context and
                        // stored on the fragment, so later clicks reuse it.
                        this.fragment.emptyWrapper = new HouseListDialog(this.fragment.getContext());
                    }
                    HouseListDialog houseListDialog = this.fragment.emptyWrapper;
                    FragmentActivity activity = this.fragment.getActivity();
                    List list = this.fragment.imageList;

                    // The list dialog is built once and then toggled on each click.
                    if (houseListDialog.otherDialog == null) {
                        // The sheet is built only once, so the adapter receives the list as it is
                        // on the first click; later clicks do not pass a new list.
                        houseListDialog.otherDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.bottom_contact_sheet_dialog, null);
                        houseListDialog.otherDialog.setContentView(inflate);
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
                        ((AppCompatImageView) inflate.findViewById(R.id.ivClose)).setOnClickListener(new ActionClickListener(19, houseListDialog));
                        ContactAdapter contactAdapter = new ContactAdapter(activity, list);
                        // The argument 1 is DividerItemDecoration.VERTICAL, which draws a line
                        // between stacked rows.
                        DividerItemDecoration decoration = new DividerItemDecoration(activity, 1);
                        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider_line);
                        // The divider drawable is required before setDrawable is called, so a
                        // missing resource stops here with a clear error.
                        if (drawable == null) {
                            throw new IllegalArgumentException("Drawable cannot be null.");
                        }
                        decoration.setDrawable(drawable);
                        recyclerView.addItemDecoration(decoration);
                        recyclerView.setAdapter(contactAdapter);
                        if (houseListDialog.otherDialog.getWindow() != null) {
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet is full width
                            // and as tall as its content.
                            houseListDialog.otherDialog.getWindow().setLayout(-1, -2);
                        }
                    }
                    Dialog dialog = houseListDialog.otherDialog;
                    // Toggles the sheet: if it is not showing it is shown, and a second click
                    // while it is open dismisses it.
                    if (dialog == null || !dialog.isShowing()) {
                        Dialog dialog2 = houseListDialog.otherDialog;
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                    } else {
                        houseListDialog.otherDialog.dismiss();
                    }
                }
                return;
            }
            default: {
                // Expects contactDialog to have been created already; if it is null, this throws
                // NullPointerException.
                this.fragment.contactDialog.dismiss();
            }
        }
    }

    public LotClickListener(LotFragment lotFragment, int i) {
        this.kind = i;
        this.fragment = lotFragment;
    }
}
