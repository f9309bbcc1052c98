/*
 * Shows a full-screen share dialog. onCreate reads the "DATA" JSON string from the arguments.
 * onViewCreated parses it with Gson into ShareEntity and shows a horizontal list of two share
 * targets, whose clicks go to a ShareDownloadListener holding the parsed entity. The cancel icon
 * is wired to an ActionClickListener, and onStart sets the window animation once the dialog window
 * exists.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import app.json.GsonProvider;
import app.ui.listener.ActionClickListener;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareFragmentDialog extends DialogFragment {

    public static final int NONE = 0;

    /**
     * Raw JSON from the "DATA" argument; it keeps its initial value when the dialog has no
     * arguments.
     */
    public String shareData = "";
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its style when it creates the dialog, so setStyle has to run here
        // in onCreate for the full-screen theme to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        if (getArguments() != null) {
            shareData = getArguments().getString("DATA");
        }
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_share, container, false);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so the animation is applied here; the null checks
        // skip it when the fragment is shown without a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Both views are taken from the dialog_share layout.
        recyclerView = view.findViewById(R.id.recyclerView);
        AppCompatImageView cancelIcon = view.findViewById(R.id.dialogCancel);
        cancelIcon.setOnClickListener(new ActionClickListener(16, this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Parsing happens on each view creation; the entity is not stored on the fragment and only
        // reaches the click listener.
        ShareEntity shareEntity = GsonProvider.getGson().fromJson(shareData, ShareEntity.class);
        ArrayList<ImageItem> images = new ArrayList<>();
        // Two fixed share targets, each with its icon and label, listed in display order.
        images.add(new ImageItem(R.mipmap.share_wx, "微信"));
        images.add(new ImageItem(R.mipmap.share_dy, "抖音"));
        // The items are assigned and notified before the adapter is attached. The click listener
        // gets index 14 and the parsed entity.
        ImageAdapter imageAdapter = new ImageAdapter(new androidx.fragment.app.ShareDownloadListener(14, this, shareEntity));
        imageAdapter.items = images;
        imageAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(imageAdapter);
    }


    /**
     * Gson fills this holder through its private fields, so their names must match the JSON keys.
     * It exposes getters only, and imageList is returned as a raw ArrayList.
     */
    public class ShareEntity implements Serializable {

        private String shareImg;

        private String title;

        private String description;

        private String url;

        private String videoPath;

        private ArrayList<String> imageList;


        public final String getDescription() {
            return description;
        }


        public final ArrayList getImageList() {
            return imageList;
        }


        public final String getShareImg() {
            return shareImg;
        }


        public final String getTitle() {
            return title;
        }


        public final String getUrl() {
            return url;
        }


        public final String getVideoPath() {
            return videoPath;
        }
    }
}
