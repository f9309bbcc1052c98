/*
 * Shows two bottom-sheet dialogs, a text input and a list picker, each cached in static fields and
 * reused while the same context instance, and for the picker the same key, is passed again. A new
 * context or key inflates a fresh dialog and replaces the cached views, while an unchanged one
 * only re-shows a hidden dialog. The input dialog rebinds its title, length limit, text and
 * confirm callback on every call; the picker keeps the list and listener it was first built with.
 */
package app.util2;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.MainNavClickListener;
import com.smart.nearby.ui.UserInfoCallback;

import java.util.List;

import app.ui.adapter.TextButtonAdapter;
import app.ui.listener.ActionClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 对话框工具类
 */
public final class DialogHelper {

    /**
     * 底部选择弹窗上下文
     */
    public static Context appContext;

    /**
     * 底部选择弹窗
     */
    public static BottomSheetDialog pickerDialog;

    /**
     * 底部选择弹窗key
     */
    public static String pickerKey = "";

    /**
     * 输入弹窗上下文
     */
    public static Context inputContext;

    /**
     * 输入弹窗
     */
    public static BottomSheetDialog inputDialog;

    /**
     * 输入框
     */
    public static AppCompatEditText inputField;

    /**
     * 标题
     */
    public static AppCompatTextView titleView;

    /**
     * 确认按钮
     */
    public static AppCompatTextView confirmView;

    public DialogHelper(Context context) {
    }

    /**
     * 显示输入弹窗
     *
     * @param baseActivity  所属Activity
     * @param title         标题
     * @param content       内容
     * @param limitCount    限制字数
     * @param callback      编辑用户信息回调
     */
    public static void showInputDialog(BaseActivity baseActivity,
                                       String title,
                                       String content,
                                       int limitCount,
                                       UserInfoCallback callback) {
        // 上下文变化时重新创建弹窗
        if (inputContext != baseActivity) {
            // The check compares references, so a new instance of the same activity class still
            // rebuilds the dialog and all cached views.
            inputContext = baseActivity;
            inputDialog = new BottomSheetDialog(baseActivity, R.style.AppDialog);
            inputDialog.setCanceledOnTouchOutside(true);
            View view = View.inflate(baseActivity, R.layout.layout_input_dialog, null);
            inputField = view.findViewById(R.id.edit_text);
            titleView = view.findViewById(R.id.title_view);
            AppCompatTextView cancelView = view.findViewById(R.id.cancel_view);
            confirmView = view.findViewById(R.id.tax_view);
            cancelView.setOnClickListener(new MainNavClickListener(4));

            inputDialog.setContentView(view);
            inputDialog.show();
        } else if (inputContext == baseActivity
                && inputDialog != null
                && !inputDialog.isShowing()) {
            // Same activity with a hidden dialog: only re-show it. An already showing dialog is
            // left as is, but the title, text and listener below are still rebound.
            inputDialog.show();
        }
        // The confirm listener is replaced on each call, so only the latest callback is attached.
        confirmView.setOnClickListener(new ActionClickListener(18, callback));
        titleView.setText(title);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(limitCount);
        // the limit is set before the text, so the previous call's limit cuts nothing
        inputField.setFilters(new InputFilter[]{lengthFilter});
        // setText passes through the filter, so content of 8 characters with limitCount 5 keeps
        // only the first 5.
        inputField.setText(content);
        // 长度限制可能已截断内容，光标按实际文本长度放置
        inputField.setSelection(inputField.length());
    }

    /**
     * 显示底部列表选择弹窗
     *
     * @param context   上下文
     * @param key       弹窗标识
     * @param content   选择内容列表
     * @param listener  选择监听器
     */
    public static void showPickerDialog(Context context,
                                        String key,
                                        List content,
                                        PickerListener listener) {
        // The cached picker is reused only when the context instance and key both match, and
        // TextUtils.equals counts two nulls as equal. On reuse the content and listener arguments
        // of this call are ignored.
        if (appContext == context && TextUtils.equals(key, pickerKey)) {
            if (appContext == context
                    && pickerDialog != null
                    && !pickerDialog.isShowing()) {
                pickerDialog.show();
            }
        } else {
            appContext = context;
            pickerKey = key;
            pickerDialog = new BottomSheetDialog(context, R.style.AppDialog);
            // Unlike the input dialog, a touch outside does not dismiss the picker.
            pickerDialog.setCanceledOnTouchOutside(false);
            View view = View.inflate(context, R.layout.layout_picker_dialog, null);
            RecyclerView recyclerView = view.findViewById(R.id.list_view);
            recyclerView.setAdapter(
                    new TextButtonAdapter(content, -1, new OwnerCallbacks(4, listener))
            );
            // Orientation 1 equals DividerItemDecoration.VERTICAL, which draws a divider between
            // stacked rows.
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
            AppCompatButton cancelView = view.findViewById(R.id.cancel_view);
            cancelView.setOnClickListener(new ActionClickListener(17, listener));
            pickerDialog.setContentView(view);
            pickerDialog.show();
        }
    }
}
