/*
 * Routes the result of a Retrofit request back to the fragment that made it, chosen by
 * requestType, and updates that fragment's refresh controls, adapter data, counters and empty
 * view. A response counts as success only when the body is a BaseBean with code 0, and most
 * branches also need non-null data; the data is then read as a PageBean page, a plain list, or a
 * PageTheme. Paged branches replace the adapter contents when their page counter is 1 and append
 * otherwise. On failure, they step a later-page counter back by one. Both methods write fragment
 * fields and views directly, so they rely on Retrofit's Android default of delivering callbacks on
 * the main thread.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.ComponentViewFactory;

import app.ui.adapter.ActivityWaterfallAdapter;
import app.ui.adapter.GoodsAdapter;
import app.ui.adapter.MessageAdapter;
import app.ui.adapter.PinnedMessageAdapter;
import app.ui.adapter.TopicAdapter;
import app.ui.adapter.VenueHorizontalAdapter;
import app.ui.adapter.VideoPagerAdapter;
import app.base.BaseFragment;
import app.ui.binding.ListRefreshBinding;
import app.ui.binding.RefreshListBinding;
import app.json.GsonProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared list callback for several fragments; requestType selects which fragment owns the request.
 */
public final class PageCallback implements Callback {
   /**
    * Picks the branch in both methods. Values 0 to 10 each name one fragment class, and any other
    * value falls to the VenueWaterfallFragment branch. It must match the class of owner, or the
    * branch's cast throws ClassCastException when the call completes.
    */
   public final int requestType;
   /**
    * Fragment whose fields and views the callback writes; each branch casts it to the concrete
    * class that requestType selects.
    */
   public final BaseFragment owner;

   public PageCallback(BaseFragment owner, int requestType) {
      this.requestType = requestType;
      this.owner = owner;
   }

   @Override
   public final void onFailure(Call call, Throwable e) {
      switch(this.requestType) {
      case 0: {
         PostWaterfallFragment fragment = (PostWaterfallFragment)this.owner;
         // A pageNo of 1 means the first page was being loaded, so only the refresh is ended as
         // failed. For a later page the counter is stepped back by one, e.g. 3 to 2, and the
         // load-more is ended as failed. The other paged branches below use the same test.
         if (fragment.pageNo == 1) {
            fragment.binding.refreshLayout2.finishRefresh(false);
         } else {
            fragment.pageNo--;
            fragment.binding.refreshLayout2.finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      case 1: {
         VideoFragment fragment = (VideoFragment)this.owner;
         int flag = VideoFragment.DEFAULT_FLAG;
         fragment.showToast(R.string.request_failed);
         break;
      }
      case 2: {
         ActivityWaterfallFragment fragment = (ActivityWaterfallFragment)this.owner;
         if (fragment.pageNo == 1) {
            fragment.binding.refreshLayout2.finishRefresh(false);
         } else {
            fragment.pageNo--;
            fragment.binding.refreshLayout2.finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      case 3:
         ((DiyPageFragment)this.owner).showToast(e.getMessage());
         break;
      case 4: {
         FindFragment fragment = (FindFragment)this.owner;
         // binding.e holds this screen's SmartRefreshLayout; the cast here and in onResponse
         // throws if another view type sits there.
         if (fragment.pageNo == 1) {
            ((SmartRefreshLayout)fragment.binding.e).finishRefresh(false);
         } else {
            fragment.pageNo--;
            ((SmartRefreshLayout)fragment.binding.e).finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      case 5: {
         GoodsWaterfallFragment fragment = (GoodsWaterfallFragment)this.owner;
         if (fragment.pageNo == 1) {
            fragment.binding.screenListDailyRefreshLayout.finishRefresh(false);
         } else {
            fragment.pageNo--;
            fragment.binding.screenListDailyRefreshLayout.finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      case 6: {
         LifeFragment fragment = (LifeFragment)this.owner;
         int flag = LifeFragment.DEFAULT_VALUE;
         fragment.showToast(R.string.request_failed);
         break;
      }
      case 7: {
         MallFragment fragment = (MallFragment)this.owner;
         int flag = MallFragment.DEFAULT_VALUE;
         fragment.showToast(R.string.request_failed);
         break;
      }
      case 8: {
         // A failed message load stops the swipe spinner and shows the empty view, whatever the
         // lists already hold, with the exception text as the toast.
         MessageFragment fragment = (MessageFragment)this.owner;
         ((SwipeRefreshLayout)fragment.binding.e).setRefreshing(false);
         ((EmptyWrapper)fragment.binding.d).setVisibility(View.VISIBLE);
         fragment.showToast(e.getMessage());
         break;
      }
      case 9: {
         TopicFragment fragment = (TopicFragment)this.owner;
         // TopicFragment, VenueFragment and the default branch keep their counter in page rather
         // than pageNo, with the same step-back rule.
         if (fragment.page == 1) {
            ((SmartRefreshLayout)fragment.binding.e).finishRefresh(false);
         } else {
            fragment.page--;
            ((SmartRefreshLayout)fragment.binding.e).finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      case 10: {
         VenueFragment fragment = (VenueFragment)this.owner;
         if (fragment.page == 1) {
            fragment.binding.screenListDailyRefreshLayout.finishRefresh(false);
         } else {
            fragment.page--;
            fragment.binding.screenListDailyRefreshLayout.finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      default: {
         // Reached for requestType 11 and for any value outside 0 to 10, negatives included.
         VenueWaterfallFragment fragment = (VenueWaterfallFragment)this.owner;
         if (fragment.page == 1) {
            fragment.binding.screenListDailyRefreshLayout.finishRefresh(false);
         } else {
            fragment.page--;
            fragment.binding.screenListDailyRefreshLayout.finishLoadMore(false);
         }

         fragment.showToast(R.string.request_failed);
         break;
      }
      }

   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch(this.requestType) {
      case 0: {
         PostWaterfallFragment fragment = (PostWaterfallFragment)this.owner;
         // Both finish calls run on every response, so whichever of refresh or load-more was
         // active ends as successful even if the body turns out to be an error. The null checks
         // skip this when the binding or layout is null.
         if (fragment.binding != null && fragment.binding.refreshLayout2 != null) {
            fragment.binding.refreshLayout2.finishRefresh(true);
            fragment.binding.refreshLayout2.finishLoadMore(true);
         }

         // Success needs code 0, non-null data and an adapter. Otherwise the else branch shows the
         // empty state and resets the adapter to fragment.items.
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.waterfallAdapter != null) {
            Gson gson = GsonProvider.getGson();
            // The data is written back to JSON and read again, first as PageBean and then as a
            // list typed by the nested TypeToken subclass. Gson can then rebuild the elements
            // whatever runtime type getData holds.
            List list = (List)gson.fromJson(gson.toJson(gson.fromJson(gson.toJson(((BaseBean)response.body()).getData()), PageBean.class).getList()), new PostWaterfallFragment.PostListType().getType());
            // The data is converted a second time just to read total into loadedCount.
            fragment.loadedCount = gson.fromJson(gson.toJson(((BaseBean)response.body()).getData()), PageBean.class).getTotal();
            // Page 1 replaces the adapter contents, and any later page appends to them, e.g. 20
            // shown plus 20 received gives 40.
            if (fragment.pageNo != 1) {
               fragment.waterfallAdapter.addItems(list);
            } else {
               fragment.waterfallAdapter.setItems(list);
            }

            // The flag passed is whether this page returned items. A later page with zero items
            // therefore passes false even while earlier pages are shown.
            PostWaterfallFragment.updateEmptyState(fragment, list.size() > 0);
         } else {
            PostWaterfallFragment.updateEmptyState(fragment, false);
            fragment.waterfallAdapter.setItems(fragment.items);
         }
         break;
      }
      case 1: {
         // On success the list is merged into fragment.items and the pager adapter is pointed at
         // that same list. The break inside exits before the toast below.
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null) {
            VideoFragment fragment = (VideoFragment)this.owner;
            if (fragment.pagerAdapter != null) {
               Gson gson = GsonProvider.getGson();
               List list = (List)gson.fromJson(gson.toJson(gson.fromJson(gson.toJson(((BaseBean)response.body()).getData()), PageBean.class).getList()), new VideoFragment.PostListType().getType());
               // Page 1 replaces items with the new list object, and later pages append to it.
               // Because posts is assigned from items each time, the fragment and the adapter
               // share one list.
               if (fragment.page != 1) {
                  fragment.items.addAll(list);
               } else {
                  fragment.items = list;
               }

               VideoPagerAdapter pagerAdapter = fragment.pagerAdapter;
               List items = fragment.items;
               // A null items list leaves the pager adapter unchanged.
               if (items != null) {
                  pagerAdapter.posts = items;
                  pagerAdapter.notifyDataSetChanged();
               }
               break;
            }
         }

         // Reached when the body fails the check or pagerAdapter is null; both cases show
         // request_failed.
         VideoFragment fragment = (VideoFragment)this.owner;
         int flag = VideoFragment.DEFAULT_FLAG;
         fragment.showToast(R.string.request_failed);
         break;
      }
      case 2: {
         ActivityWaterfallFragment fragment = (ActivityWaterfallFragment)this.owner;
         if (fragment.binding != null && fragment.binding.refreshLayout2 != null) {
            fragment.binding.refreshLayout2.finishRefresh(true);
            fragment.binding.refreshLayout2.finishLoadMore(true);
         }

         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.adapter != null) {
            // getData is cast straight to PageBean here, so the converter must already have
            // produced a PageBean. Unlike case 0, there is no JSON round trip.
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            fragment.loadedCount = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.pageNo != 1) {
               fragment.adapter.addItems(list);
            } else {
               // A first page updates the empty state before the swap. When it has items, it also
               // scrolls back to the top, so a reloaded list does not keep the old scroll
               // position.
               ActivityWaterfallFragment.updateEmptyState(fragment, list.size() > 0);
               ActivityWaterfallAdapter adapter = fragment.adapter;
               adapter.items = list;
               adapter.notifyDataSetChanged();
               if (list.size() > 0 && fragment.layoutManager != null) {
                  fragment.layoutManager.scrollToPosition(0);
               }
            }
         } else {
            // Failure falls back to whatever fragment.items holds and forces the empty state.
            ActivityWaterfallAdapter adapter = fragment.adapter;
            adapter.items = fragment.items;
            adapter.notifyDataSetChanged();
            ActivityWaterfallFragment.updateEmptyState(fragment, false);
         }
         break;
      }
      case 3:
         // Each link from the body down to the component list is checked, since any of them may be
         // null in the theme data.
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && ((PageTheme)((BaseBean)response.body()).getData()).getProperty() != null && ((PageTheme)((BaseBean)response.body()).getData()).getProperty().getComponents() != null) {
            DiyPageFragment fragment = (DiyPageFragment)this.owner;
            List<Property.Components> components = ((PageTheme)((BaseBean)response.body()).getData()).getProperty().getComponents();
            int defaultPage = DiyPageFragment.DEFAULT_PAGE;

            // Components become views in list order. A null result from the factory is skipped so
            // that the remaining components still show.
            for(int index = 0; index < components.size(); ++index) {
               Property.Components component = components.get(index);
               View view = ComponentViewFactory.instance.createComponentView(fragment.getContext(), component);
               if (view != null) {
                  // Views are appended to binding.c after whatever children it already holds.
                  fragment.binding.c.addView(view);
               }
            }
         }
         break;
      case 4: {
         FindFragment fragment = (FindFragment)this.owner;
         com.google.android.material.datepicker.FindBinding binding = fragment.binding;
         if (binding != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)binding.e;
            if (refreshLayout != null) {
               refreshLayout.finishRefresh(true);
               ((SmartRefreshLayout)fragment.binding.e).finishLoadMore(true);
            }
         }

         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.adapter != null) {
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            // FindFragment stores total in pageCount rather than loadedCount.
            fragment.pageCount = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.pageNo != 1) {
               fragment.adapter.addItems(list);
            } else {
               FindFragment.updateEmptyState(fragment, list.size() > 0);
               // The first page is also kept in fragment.items. On failure, the adapter is given
               // cachedItems instead.
               fragment.items = list;
               fragment.adapter.setItems(list);
               if (list.size() > 0 && fragment.layoutManager != null) {
                  fragment.layoutManager.scrollToPosition(0);
               }
            }
         } else {
            fragment.adapter.setItems(fragment.cachedItems);
            FindFragment.updateEmptyState(fragment, false);
         }
         break;
      }
      case 5: {
         GoodsWaterfallFragment fragment = (GoodsWaterfallFragment)this.owner;
         ListRefreshBinding binding = fragment.binding;
         if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.screenListDailyRefreshLayout;
            if (refreshLayout != null) {
               refreshLayout.finishRefresh(true);
               fragment.binding.screenListDailyRefreshLayout.finishLoadMore(true);
            }
         }

         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.adapter != null) {
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            fragment.loadedCount = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.pageNo != 1) {
               GoodsAdapter adapter = fragment.adapter;
               // Appending edits adapter.items in place and creates it if absent. start is read
               // before addAll so the notified range is right, e.g. 20 held plus 10 new notifies
               // positions 20 to 29.
               if (adapter.items == null) {
                  adapter.items = new ArrayList();
               }

               int start = adapter.items.size();
               adapter.items.addAll(list);
               int count = list.size();
               adapter.notifyItemRangeInserted(start, count);
            } else {
               GoodsWaterfallFragment.updateEmptyState(fragment, list.size() > 0);
               GoodsAdapter adapter = fragment.adapter;
               // After a first page, adapter.items is the response list itself, so the next append
               // grows that same object.
               adapter.items = list;
               adapter.notifyDataSetChanged();
               if (list.size() > 0 && fragment.layoutManager != null) {
                  fragment.layoutManager.scrollToPosition(0);
               }
            }
         } else {
            GoodsAdapter adapter = fragment.adapter;
            adapter.items = fragment.items;
            adapter.notifyDataSetChanged();
            GoodsWaterfallFragment.updateEmptyState(fragment, false);
         }
         break;
      }
      case 6:
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0) {
            LifeFragment fragment = (LifeFragment)this.owner;
            // The assignment stores getData as the tab data list. A null list leaves the tabs
            // untouched.
            if ((fragment.dataList = (List)((BaseBean)response.body()).getData()) != null) {
               Category category = new Category();
               category.setName("推荐");
               // An entry with an empty id is placed first, ahead of the server's categories, as
               // the leading tab.
               category.setId("");
               fragment.dataList.add(0, category);
               ((TabLayout)fragment.binding.f).setTabRippleColor(null);
               ((TabLayout)fragment.binding.f).addOnTabSelectedListener(new CategoryTabListener(this, 1));

               for(int index = 0; index < fragment.dataList.size(); ++index) {
                  Category item = (Category)fragment.dataList.get(index);
                  TabLayout tabLayout = (TabLayout)fragment.binding.f;
                  TabLayout.Tab tab = tabLayout.newTab();
                  tab.setText(item.getName());
                  // addTab selects a tab only when the layout held no tabs, e.g. the prepended
                  // entry at position 0; later tabs go to the end unselected. If tabs remain from
                  // an earlier response, the new ones are appended after them and none is
                  // selected.
                  int tabs = tabLayout.getTabCount();
                  boolean empty = tabs == 0;
                  tabLayout.addTab(tab, tabs, empty);
               }
            }
         }
         break;
      case 7:
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0) {
            MallFragment fragment = (MallFragment)this.owner;
            if ((fragment.dataList = (List)((BaseBean)response.body()).getData()) != null) {
               Category category = new Category();
               // Same build as case 6, on binding.g, with its own leading entry and listener
               // variant 2.
               category.setName("全部");
               category.setId("");
               fragment.dataList.add(0, category);
               ((TabLayout)fragment.binding.g).setTabRippleColor(null);
               ((TabLayout)fragment.binding.g).addOnTabSelectedListener(new CategoryTabListener(this, 2));

               for(int index = 0; index < fragment.dataList.size(); ++index) {
                  Category item = (Category)fragment.dataList.get(index);
                  TabLayout tabLayout = (TabLayout)fragment.binding.g;
                  TabLayout.Tab tab = tabLayout.newTab();
                  tab.setText(item.getName());
                  int tabs = tabLayout.getTabCount();
                  boolean empty = tabs == 0;
                  tabLayout.addTab(tab, tabs, empty);
               }
            }
         }
         break;
      case 8: {
         MessageFragment fragment = (MessageFragment)this.owner;
         ((SwipeRefreshLayout)fragment.binding.e).setRefreshing(false);
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null) {
            ArrayList itemList = fragment.itemList;
            // Both lists are cleared before each element is handed to ResultConsumer with this
            // callback, so entries from an earlier load do not remain. The adapters below are then
            // pointed at these same lists.
            itemList.clear();
            ArrayList extraList = fragment.extraList;
            extraList.clear();
            // The empty view below is decided by the size of this raw list, not by the two lists
            // built from it.
            List list = (List)((BaseBean)response.body()).getData();
            list.stream().forEach(new ResultConsumer(0, this));
            PinnedMessageAdapter messageAdapter = fragment.messageAdapter;
            if (messageAdapter != null) {
               messageAdapter.items = itemList;
               messageAdapter.notifyDataSetChanged();
            }

            MessageAdapter sideAdapter = fragment.sideAdapter;
            if (sideAdapter != null) {
               sideAdapter.messages = extraList;
               sideAdapter.notifyDataSetChanged();
            }

            ((EmptyWrapper)fragment.binding.d).setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
         } else {
            ((EmptyWrapper)fragment.binding.d).setVisibility(View.VISIBLE);
         }
         break;
      }
      case 9: {
         TopicFragment fragment = (TopicFragment)this.owner;
         androidx.appcompat.widget.ScreenBinding binding = fragment.binding;
         if (binding != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)binding.e;
            if (refreshLayout != null) {
               refreshLayout.finishRefresh(true);
               ((SmartRefreshLayout)fragment.binding.e).finishLoadMore(true);
            }
         }

         // Topic pages accumulate in fragment.topics, and the whole adapter is redrawn each time
         // rather than given a range insert as in case 5.
         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.topicAdapter != null) {
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            // total is stored in offset here and in both venue branches.
            fragment.offset = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.page != 1) {
               fragment.topics.addAll(list);
            } else {
               fragment.topics = list;
            }

            TopicAdapter adapter = fragment.topicAdapter;
            adapter.items = fragment.topics;
            adapter.notifyDataSetChanged();
            TopicFragment.updateEmptyView(fragment, list.size() > 0);
         } else {
            TopicFragment.updateEmptyView(fragment, false);
            TopicAdapter adapter = fragment.topicAdapter;
            // On failure the adapter shows fragment.items, not topics.
            adapter.items = fragment.items;
            adapter.notifyDataSetChanged();
         }
         break;
      }
      case 10: {
         VenueFragment fragment = (VenueFragment)this.owner;
         ListRefreshBinding binding = fragment.binding;
         if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.screenListDailyRefreshLayout;
            if (refreshLayout != null) {
               refreshLayout.finishRefresh(true);
               fragment.binding.screenListDailyRefreshLayout.finishLoadMore(true);
            }
         }

         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.venueAdapter != null) {
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            fragment.offset = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.page != 1) {
               VenueHorizontalAdapter adapter = fragment.venueAdapter;
               // Same in-place append with range notification as case 5, applied to venues.
               if (adapter.venues == null) {
                  adapter.venues = new ArrayList();
               }

               int start = adapter.venues.size();
               adapter.venues.addAll(list);
               int count = list.size();
               adapter.notifyItemRangeInserted(start, count);
            } else {
               // A first page sets the venues and the empty state but does not scroll to the top.
               VenueFragment.updateEmptyView(fragment, list.size() > 0);
               VenueHorizontalAdapter adapter = fragment.venueAdapter;
               adapter.venues = list;
               adapter.notifyDataSetChanged();
               list.size();
            }
         } else {
            VenueHorizontalAdapter adapter = fragment.venueAdapter;
            adapter.venues = fragment.items;
            adapter.notifyDataSetChanged();
            VenueFragment.updateEmptyView(fragment, false);
         }
         break;
      }
      default: {
         // The default branch serves VenueWaterfallFragment. After a non-empty first page, it
         // scrolls its staggered grid back to position 0.
         VenueWaterfallFragment fragment = (VenueWaterfallFragment)this.owner;
         ListRefreshBinding binding = fragment.binding;
         if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.screenListDailyRefreshLayout;
            if (refreshLayout != null) {
               refreshLayout.finishRefresh(true);
               fragment.binding.screenListDailyRefreshLayout.finishLoadMore(true);
            }
         }

         if (response.body() != null && ((BaseBean)response.body()).getCode() == 0 && ((BaseBean)response.body()).getData() != null && fragment.venueAdapter != null) {
            List list = ((PageBean)((BaseBean)response.body()).getData()).getList();
            fragment.offset = ((PageBean)((BaseBean)response.body()).getData()).getTotal();
            if (fragment.page != 1) {
               fragment.venueAdapter.addItems(list);
            } else {
               VenueWaterfallFragment.updateEmptyView(fragment, list.size() > 0);
               fragment.venueAdapter.setItems(list);
               if (list.size() > 0) {
                  StaggeredGridLayoutManager layoutManager = fragment.waterfallLayoutManager;
                  if (layoutManager != null) {
                     layoutManager.scrollToPosition(0);
                  }
               }
            }
         } else {
            fragment.venueAdapter.setItems(fragment.items);
            VenueWaterfallFragment.updateEmptyView(fragment, false);
         }
         break;
      }
      }

   }
}
