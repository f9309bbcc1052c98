/*
 * RecyclerView adapter that lists contacts. Each row loads the avatar with Glide, fills the name
 * and type text, and wires the phone icon to an ItemClickListener. A single ImageOptions instance,
 * built at construction, is applied to every avatar request.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.HouseContactBean;

import java.util.List;

import app.image.ImageOptions;

public final class ContactAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List contacts;
  public final ImageOptions requestOptions;

  public ContactAdapter(Context context, List<HouseContactBean> contacts) {
    new ImageOptions();
    // Created once and reused for every row's Glide request.
    requestOptions = ImageOptions.create();
    this.context = context;
    this.contacts = contacts;
  }

  @Override
  public int getItemCount() {
    // The list must be non-null, because size() is called on it directly.
    return this.contacts.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_server_contact, parent, false);
    return new ContactViewHolder(this, view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ContactViewHolder holder = (ContactViewHolder)viewHolder;
    HouseContactBean contact = (HouseContactBean)this.contacts.get(position);
    AppCompatImageView imageView = (AppCompatImageView)holder.itemView.findViewById(R.id.ivContactAvatar);
    TextView tvName = (AppCompatTextView)holder.itemView.findViewById(R.id.tvContactName);
    TextView tvType = (AppCompatTextView)holder.itemView.findViewById(R.id.tvType);
    View ivPhone = (AppCompatImageView)holder.itemView.findViewById(R.id.ivMobile);
    ContactAdapter adapter = holder.adapter;
    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(adapter.context).load(contact.getAvatar())
        .apply(adapter.requestOptions).placeholder(R.mipmap.icon_avatar)).error(R.mipmap.icon_avatar)).into(imageView);
    tvName.setText(contact.getContactName());
    tvType.setText(contact.getContactTypeName());
    // Only the phone icon is clickable, not the whole row; its listener gets the holder, the
    // contact and mode 28.
    ivPhone.setOnClickListener(new ItemClickListener(holder, contact, 28));
  }
}
