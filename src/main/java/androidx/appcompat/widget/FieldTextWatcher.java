package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.smart.nearby.R;
import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.PswLoginActivity;
import com.smart.nearby.ui.SearchServiceActivity;
import com.smart.nearby.ui.bean.ServiceModel;

/**
 * Text watchers of the app's screens: the login screens enable their login button once both fields hold text (code login,
 * password login), kind 5 filters the service search results as the user types.
 */
public final class FieldTextWatcher implements TextWatcher {
    /** Which watcher this is (-1 for the login screens, told apart by their owner). */
    public final int kind;
    /** The screen the watcher was made in. */
    public final Object owner;

    public FieldTextWatcher(Object owner) {
        this(owner, -1);
    }

    public FieldTextWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 5) {
            filterServices((SearchServiceActivity) owner, s == null ? "" : s.toString().trim());
        } else if (owner instanceof CodeLoginActivity) {
            CodeLoginActivity activity = (CodeLoginActivity) owner;
            if (activity.binding != null) {
                // LoginBinding holds the phone field in passwordInput and the code field in phoneInput.
                activity.binding.loginButton.setSelected(hasText(activity.binding.passwordInput) && hasText(activity.binding.phoneInput));
            }
        } else if (owner instanceof PswLoginActivity) {
            PswLoginActivity activity = (PswLoginActivity) owner;
            AppCompatButton loginButton = activity.findViewById(R.id.m_btn_sure);
            if (loginButton != null) {
                loginButton.setSelected(hasText(activity.findViewById(R.id.m_edit_phone)) && hasText(activity.findViewById(R.id.m_edit_pwd)));
            }
        }
    }

    private static boolean hasText(EditText editText) {
        return editText != null && editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /** Results are the stored services whose title contains the text; empty text shows none. */
    @SuppressWarnings("unchecked")
    private static void filterServices(SearchServiceActivity activity, String text) {
        activity.results.clear();
        if (!TextUtils.isEmpty(text) && activity.services != null) {
            for (Object item : activity.services) {
                ServiceModel service = (ServiceModel) item;
                if (service.getTitle() != null && service.getTitle().contains(text)) {
                    activity.results.add(service);
                }
            }
        }
        if (activity.adapter != null) {
            activity.adapter.items = activity.results;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
