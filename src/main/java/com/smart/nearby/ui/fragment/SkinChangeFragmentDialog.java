/*
 * Shows a centered dialog holding a horizontal list of three skin choices, each a skin constant
 * paired with a background drawable. onViewCreated builds the list from skinTypes and hands it to
 * a SkinAdapter. onStart then sizes and places the dialog window. The static getSavedSkin reads
 * the stored skin name from AppPrefs and turns it back into a SkinEnum.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tools.ToastUtils;
import app.text.StringUtils;
import app.util2.AppPrefs;

import com.smart.nearby.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 皮肤
 */
public class SkinChangeFragmentDialog extends DialogFragment {
    /**
     * Assigned in onViewCreated, so it is null before the view exists.
     */
    public RecyclerView recyclerView;

    //皮肤类型列表
    public final List skinTypes=Arrays.asList(new SkinType(SkinEnum.DEFAULT, R.drawable.skin_blue_bg), new SkinType(SkinEnum.WHITE, R.drawable.skin_white_bg),new SkinType(SkinEnum.Q, R.drawable.skin_green_bg));


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skin_change_dialog, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Both the dialog and its window can be absent, for example when the fragment is not shown
        // as a dialog; sizing is skipped then.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is the screen width minus 50dp, e.g. 1080px at density 3 gives 150px of
            // margin, so the dialog is 930px wide and as tall as its content.
            int margin = ToastUtils.dp2px(getContext(), 50.0F);
            getDialog().getWindow().setLayout(metrics.widthPixels - margin, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SkinAdapter skinAdapter=new SkinAdapter(SkinChangeFragmentDialog.this, new OwnerCallbacks(2, this));
        // The adapter gets the same list object as skinTypes, filled before it is attached to the
        // RecyclerView.
        skinAdapter.items=skinTypes;
        skinAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(skinAdapter);
    }

    /**
     * Returns DEFAULT when nothing is stored or the stored string is empty. Otherwise the text
     * must match a constant name exactly ("DEFAULT", "WHITE" or "Q"), or valueOf throws
     * IllegalArgumentException.
     */
    public static SkinEnum getSavedSkin(){
        String skin = AppPrefs.getInstance().getString("MAIN_VERSION_CODE");
        if(StringUtils.isEmpty(skin)){
            return SkinEnum.DEFAULT;
        }
        return SkinEnum.valueOf(skin);
    }

    public enum SkinEnum {
        DEFAULT,
        WHITE,
        Q
    }

    /**
     * Value holder for one list entry; both fields are set only by the constructor and read
     * through the final getters.
     */
    public class SkinType implements Serializable {

        private SkinEnum skinEnum;
        private Integer bgResId;

        public SkinType(SkinEnum skinEnum, Integer bgResId) {
            this.skinEnum = skinEnum;
            this.bgResId = bgResId;
        }

        public final Integer getBgResId() {
            return bgResId;
        }

        public final SkinEnum getSkinEnum() {
            return skinEnum;
        }

    }
}
