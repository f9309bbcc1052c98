/*
 * Row holder for a HouseAdapter list. It looks up the house name text and the radio button once,
 * so a bind can use them without calling findViewById each time.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;

public final class RadioItemHolder extends ViewHolder {

    public final TextView title;
    public final RadioButton radioButton;

    public RadioItemHolder(HouseAdapter adapter, View view) {
        super(view);
        this.title = view.findViewById(R.id.house_name);
        this.radioButton = view.findViewById(R.id.radioButton);
    }
}
