/*
 * Callback interface that receives a view together with a PostBean.
 */
package app.ui.adapter;

import android.view.View;

import com.smart.nearby.ui.bean.PostBean;

public interface PostClickListener {
    void onPostClick(View view, PostBean postBean);
}
