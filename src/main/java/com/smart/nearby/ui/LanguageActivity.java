/*
 * Shows the configured list of languages with the current one preselected, plus a next button.
 * onCreate inflates activity_lang and requires btnNext, language_list and title_bar. It wraps them
 * with the root in BindingOrPermissionRequest and attaches a TabAdapter over AppConfig's languages
 * with a divider decoration. It then marks the current language index in both the activity fields
 * and the adapter. start launches the screen from any Context.
 */
package com.smart.nearby.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji2.text.BindingOrPermissionRequest;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.TitleBarWrapper;

import java.util.List;

import app.ui.adapter.TabAdapter;

import app.config.AppConfig;
import app.ui.listener.ActionClickListener;
import app.view.ViewFinder;

public class LanguageActivity extends BaseActivity {
    public BindingOrPermissionRequest binding;
    public int selectedIndex = 0;
    public String selectedLanguage = "";

    /**
     * Needs only a Context, and the activity is launched without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_lang, null, false);
        int id = R.id.btnNext;
        AppCompatButton btnNext = (AppCompatButton) ViewFinder.findChildViewById(R.id.btnNext, root);
        RecyclerView languageList;
        TitleBarWrapper titleBar;
        // id is set before each lookup, so if one returns null the throw below names that view.
        if (btnNext != null && (languageList = (RecyclerView) ViewFinder.findChildViewById((id = R.id.language_list), root)) != null && (titleBar = (TitleBarWrapper) ViewFinder.findChildViewById((id = R.id.title_bar), root)) != null) {
            BindingOrPermissionRequest languageBinding = new BindingOrPermissionRequest(
                (LinearLayoutCompat) root, btnNext, languageList, titleBar, 5);
            this.binding = languageBinding;
            setContentView(languageBinding.root());

            ((AppCompatButton) binding.c).setOnClickListener(new ActionClickListener(7, this));

            // Raw List cast; its entries are read as String when the current language is
            // preselected.
            List lang = (List) AppConfig.getInstance().languages;
            TabAdapter langAdapter = new TabAdapter(lang, new OwnerCallbacks(23, this));
            ((RecyclerView) binding.d).addItemDecoration(
                new androidx.recyclerview.widget.DividerItemDecoration(this.currentActivity, 1));
            ((RecyclerView) binding.d).setAdapter(langAdapter);

            // Preselect the language that is currently configured.
            int index = AppConfig.getInstance().getLanguage();
            // getLanguage must fall inside the languages list; otherwise get throws
            // IndexOutOfBoundsException.
            selectedLanguage = (String) lang.get(index);
            // The index is stored both in selectedIndex and in the adapter's selectedPosition.
            // notifyDataSetChanged then redraws the rows so the selection mark appears.
            selectedIndex = index;
            langAdapter.selectedPosition = index;
            langAdapter.notifyDataSetChanged();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding's view references once the activity is destroyed.
        binding = null;
    }
}
