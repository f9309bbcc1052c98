package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.FieldTextWatcher;
import androidx.emoji2.text.BindingOrPermissionRequest;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.theme.Property;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ImageTitleAdapter;
import app.json.GsonProvider;
import app.ui.listener.ActionClickListener;
import app.util2.AppPrefs;
import app.view.ViewFinder;

public class SearchServiceActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public BindingOrPermissionRequest binding;
    public List services;
    public ImageTitleAdapter adapter;
    public List results = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_search_service, null, false);
        int id = R.id.etSearch;
        // id is set to each view's id before that view is looked up, so a failed lookup reports
        // the view that was missing.
        AppCompatEditText searchInput = (AppCompatEditText) ViewFinder.findChildViewById(R.id.etSearch, view);
        if (searchInput != null) {
            id = R.id.ivBack;
            AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBack, view);
            if (backButton != null) {
                id = R.id.recyclerView;
                RecyclerView resultList = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, view);
                if (resultList != null) {
                    this.binding = new BindingOrPermissionRequest((LinearLayoutCompat) view, searchInput, backButton, resultList, 7);
                    setContentView(this.binding.root());
                    ((AppCompatImageView) this.binding.d).setOnClickListener(new ActionClickListener(9, this));
                    ((AppCompatEditText) this.binding.c).requestFocus();
                    ImageTitleAdapter imageTitleAdapter = new ImageTitleAdapter(new OwnerCallbacks(25, this));
                    this.adapter = imageTitleAdapter;
                    ((RecyclerView) this.binding.e).setAdapter(imageTitleAdapter);
                    // Reads the "ALL_SERVICE" preference as a JSON list of ServiceModel. This runs
                    // before the text-change listener is attached below.
                    List<ServiceModel> listFromJson = GsonProvider.getGson().fromJson(AppPrefs.getInstance().getString("ALL_SERVICE"), new TypeToken<List<ServiceModel>>() {
                    }.getType());
                    this.services = listFromJson;
                    // When Gson yields null, services falls back to an empty list, so services is
                    // never null once onCreate returns.
                    if (listFromJson == null) {
                        this.services = new ArrayList();
                    }
                    ((AppCompatEditText) this.binding.c).addTextChangedListener(new FieldTextWatcher(this, 5));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the services of a page's components as "ALL_SERVICE", the
     * list this screen searches; a page without components stores an empty list.
     */
    public static void saveServices(Property page) {
        List<ServiceModel> all = new ArrayList<>();
        if (page != null && page.getComponents() != null) {
            for (Property.Components component : page.getComponents()) {
                if (component != null && component.getProperty() != null && component.getProperty().getList() != null) {
                    all.addAll(component.getProperty().getList());
                }
            }
        }
        AppPrefs.getInstance().putString("ALL_SERVICE", GsonProvider.getGson().toJson(all));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the binding stops the activity from holding its views after destruction.
        this.binding = null;
    }
}
