package listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.smart.nearby.R;

/**
 * Agreement checkbox of the login screens: the login button is shown selected only while the
 * agreement is checked (and, for the code and password screens, both fields hold text).
 * Kind 1 code login, 2 password login, 3 WeChat login.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;
    public final int kind;

    public CheckedChangeListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1:
                select(R.id.btnLogin, isChecked && filled(R.id.etPhone) && filled(R.id.etCode));
                break;
            case 2:
                select(R.id.m_btn_sure, isChecked && filled(R.id.m_edit_phone) && filled(R.id.m_edit_pwd));
                break;
            default:
                select(R.id.btnWxLogin, isChecked);
                break;
        }
    }

    private boolean filled(int id) {
        TextView view = activity.findViewById(id);
        return view != null && !TextUtils.isEmpty(view.getText().toString().trim());
    }

    private void select(int id, boolean selected) {
        View view = activity.findViewById(id);
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
