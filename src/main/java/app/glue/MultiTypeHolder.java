/*
 * Bundles many small, unrelated helpers into one class: the int kind picks the role, and the
 * untyped fields first and second hold that role's state, so each method casts them and works only
 * on instances built by the matching constructor. Roles include a bitmap pool keyed by size and
 * config (a kind 12 holder that delegates to a kind 13 grouped linked map), a reference-counted
 * write-lock registry, a settings reader cached over Gson, a timestamp search over a byte window,
 * view inset, padding and size adapters, and load callbacks that forward to a fetch job.
 * getCacheDirectory, onApplyWindowInsets and toString branch on kind themselves; the other methods
 * assume it. The single-int constructor also allocates the state for kinds 10, 12, 13, 14 and
 * every other value.
 */
package app.glue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.R;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.cardview.widget.CardView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import app.check.Checks;
import app.decode.HeaderListener;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import app.disk.WriteLock;
import app.disk.WriteLockPool;
import app.emoji.EmojiEditHelper;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import app.extract.TimestampSearch;
import app.fab.FabSizes;
import app.fab.SizeSpec;
import androidx.cardview.widget.CardViewShadow;
import app.io.ByteSink;
import app.io.SelectOptions;
import app.json.GsonFactory;
import app.load.CachePolicy;
import app.load.FetchCallback;
import app.load.SourceFetchJob;
import app.misc.Component;
import app.model.LoadRequest;
import app.net.NetClient;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;
import app.pack.PackBytes;
import app.pack.PackReader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.pool.LinkedEntry;
import app.pool.Poolable;
import app.pool.PostCallback;
import app.pool.SizeKey;
import app.pool.SizeKeyPool;
import app.range.Bound;
import app.result.FetchResult;
import app.result.ResultCallback;
import app.run.PostTask;
import app.stream.ByteArrays;
import app.stream.ItemIdConsumer;
import app.stream.VenueListCallback;
import app.subtitle.DrawableResource;
import app.subtitle.FrameListener;
import app.util.BitmapSizes;
import app.util.ErrorRecordingStream;

import com.bytedance.sdk.open.aweme.core.net.IOpenHostNetCall;
import com.bytedance.sdk.open.aweme.core.net.OpenHostRequest;
import com.bytedance.sdk.open.aweme.core.net.OpenHostResponse;
import com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okio.ByteString;

public final class MultiTypeHolder implements OnApplyWindowInsetsListener, com.bumptech.glide.load.data.DataFetcher.DataCallback, PostCallback, DiskLruCacheFactory.CacheDirectoryGetter, FrameListener, IOpenHostNetCall, TimestampSearch, Component, SizeSpec {

    /**
     * Lazily created shared instance; volatile so the double-checked lock in getInstance never
     * hands out a partly built object.
     */
    public static volatile MultiTypeHolder instance;
    /**
     * Role state whose type depends on kind, for example the head sentinel of the linked list for
     * kind 13 or the lock map for kind 14.
     */
    public Object first;

    /**
     * Second role slot, for example the key-to-entry map for kind 13 or the target view for the
     * inset and size adapters.
     */
    public Object second;

    // Selects which of the roles above this instance plays.
    public int kind;


    /**
     * Decodes the source with a HeaderListener set up for the requested size and options. Only an
     * AnimatedImageDrawable is accepted and wrapped; any other drawable type becomes an
     * IOException, so callers get a failure instead of a still image.
     */
    public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int w, int h, Options hint) throws IOException {
        Drawable d = ImageDecoder.decodeDrawable(source, new HeaderListener(w, h, hint));
        if (d instanceof AnimatedImageDrawable) {
            return new DrawableResource(1, (AnimatedImageDrawable) d);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + d);
    }

    /**
     * For example, 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * The second null check inside the lock stops two racing threads from each building one. Kind
     * 0 takes the default branch of the int constructor, giving the Gson and HashMap that
     * loadSetting uses.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Builds a kind 8 holder that pairs the raw strings with their JSON-escaped, quoted byte
     * forms, all written through one shared buffer; each entry is read back after its leading
     * quote is dropped, so only the closing quote stays.
     */
    public static MultiTypeHolder encodeJsonStrings(String... values) {
        try {
            ByteString[] escapedStrings = new ByteString[values.length];

            ByteSink buffer = new ByteSink();
            for (int i = 0; i < values.length; i++) {
                String value = values[i];
                // A null slot means the ASCII character needs no escaping.
                String[] escapes = com.airbnb.lottie.parser.moshi.JsonEscapes.REPLACEMENT_CHARS; // escape sequences indexed by ASCII character
                buffer.writeByte(34);
                int last = 0;
                int length = value.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char c = value.charAt(i2);
                    String replacement;
                    if (c < 128) {
                        replacement = escapes[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Copies the whole unescaped run since the last escape in one call, not one
                    // character at a time.
                    if (last < i2) {
                        buffer.writeRange(last, i2, value);
                    }
                    buffer.writeString(replacement);
                    last = i2 + 1;
                }
                // Flushes the run after the final escape, or the whole string when nothing needed
                // escaping.
                if (last < length) {
                    buffer.writeRange(last, length, value);
                }
                buffer.writeByte(34);
                buffer.readByte(); // drop the leading quote
                escapedStrings[i] = buffer.readByteString();
            }
            // The clone keeps later changes to the caller's array out of the stored strings.
            return new MultiTypeHolder(8, values.clone(), SelectOptions.of(escapedStrings));
        } catch (IOException e) {
            // The IOException becomes an AssertionError, so callers see no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 13 put: a new group is linked at the tail, just before the head sentinel, which is
     * where evictLastEntry starts. Values pile up per group, and the last one added is the first
     * one taken.
     */
    public final void insertEntry(Poolable key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map) second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            LinkedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            entry.prev = ((LinkedEntry) first).prev;
            entry.next = (LinkedEntry) first;
            ((LinkedEntry) first).prev = entry;
            entry.prev.next = entry;
            ((Map) second).put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's key is surplus and goes back to
            // its pool.
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Kind 14: lowers the lock's holder count under this object's monitor; at zero it removes the
     * lock from the map and recycles it. The unlock happens only after that bookkeeping and after
     * the monitor is released.
     */
    public final void releaseLock(String key) {
        WriteLock locked;
        synchronized (this) {
            locked = (WriteLock) ((Map) first).get(key);
            Checks.checkNotNull(locked);
            int interestedThreads = locked.interestedThreads;
            // Releasing more times than acquired throws, and the count stays unchanged.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + locked.interestedThreads);
            }

            locked.interestedThreads = interestedThreads - 1;
            if (locked.interestedThreads == 0) {
                WriteLock removed = (WriteLock) ((Map) first).remove(key);
                // Checks that the map still mapped this key to the same lock whose count reached
                // zero.
                if (!removed.equals(locked)) {

                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + locked + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                WriteLockPool lockPool = (WriteLockPool) second;
                synchronized (lockPool.pool) {
                    // At most 10 spare locks are kept; further ones are dropped.
                    if (lockPool.pool.size() < 10) {
                        lockPool.pool.offer(removed);
                    }
                }
            }
        }
        locked.lock.unlock();
    }

    /**
     * Walks from the tail toward the head and takes the last value of the first group that has
     * one. Empty groups it passes are unlinked, dropped from the map and their keys pooled. For
     * example, an empty tail group then [b1, b2] removes the empty group and returns b2; it
     * returns null once every group is empty.
     */
    public final Object evictLastEntry() {
        LinkedEntry last = ((LinkedEntry) first).prev;
        while (!last.equals((LinkedEntry) first)) {
            ArrayList arrayList = last.values;
            int s = arrayList != null ? arrayList.size() : 0;
            Object removed = s > 0 ? last.values.remove(s - 1) : null;
            if (removed != null) {
                return removed;
            }
            last.prev.next = last.next;
            last.next.prev = last.prev;
            ((Map) second).remove(last.key);
            ((Poolable) last.key).offer();
            last = last.prev;
        }
        return null;
    }

    /**
     * Kind 13 get: an unknown key gets a new empty group that is registered, so it still moves to
     * the front and returns null.
     */
    public final Object pollEntry(Poolable key) {
        LinkedEntry entry = (LinkedEntry) ((Map) second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) second).put(key, entry);
        } else {
            key.offer();
        }

        // unlink the entry and relink it right after the head
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;

        // Putting the group right after the head makes recently requested sizes the last ones
        // eviction reaches.
        entry.prev = ((LinkedEntry) first);
        entry.next = ((LinkedEntry) first).next;

        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        int s = arrayList != null ? arrayList.size() : 0;
        Object result = s > 0 ? entry.values.remove(s - 1) : null;
        return result;
    }

    /**
     * Stores the shadow insets in the card's bounds rect, then pads the card by content padding
     * plus inset on each side; a content left of 8 and a start of 4 give a left padding of 12.
     */
    public final void setPaddingBounds(int startPadding, int topPadding, int endPadding, int bottomPadding) {
        CardViewShadow.bounds((CardView) second).set(startPadding, topPadding, endPadding, bottomPadding);
        CardViewShadow.setPadding((CardView) second, ((CardView) second).getContentPaddingLeft() + startPadding, ((CardView) second).getContentPaddingTop() + topPadding, ((CardView) second).getContentPaddingRight() + endPadding, ((CardView) second).getContentPaddingBottom() + bottomPadding);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners are returned as they are; any other listener is wrapped by the
        // emoji helper.
        return keyListener instanceof NumberKeyListener ? keyListener : ((EmojiEditHelper) second).helper.getKeyListener(keyListener);
    }

    public final void configureEmojiEnabled(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = ((EditText) first).getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean emojiEnabled;
        try {
            int index = -1; // appcompat 1.3.1 declares no emojiCompatEnabled attribute
            // With the index fixed at -1, emojiEnabled is always true. The finally block recycles
            // the TypedArray even if the read throws.
            emojiEnabled = index >= 0 && a.hasValue(index) ? a.getBoolean(index, true) : true;
        } finally {
            a.recycle();
        }
        ((EmojiEditHelper) second).helper.setEnabled(emojiEnabled);
    }

    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // A null connection stays null and is never wrapped.
        return inputConnection == null ? null : ((EmojiEditHelper) second).helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void postEvent(final FetchResult event) {

        // Code 0 delivers the value; any other code delivers the code. Both are posted to the
        // Handler, so the callback runs on that handler's thread, not the caller's.
        if (event.code == 0) {
            ((Handler) second).post(new android.support.v4.media.ResultDeliveryRunnable(this, (ResultCallback) first, event.value, 1));
        } else {
            ((Handler) second).post(new PostTask(this, (ResultCallback) first, event.code, 4));
        }

    }


    /**
     * Only kind is set; both state slots stay null.
     */
    public MultiTypeHolder(int kind, Object ignored) {
        this.kind = kind;
    }

    public MultiTypeHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the same values as the int-first constructor in the opposite order; only the parameter
     * order tells them apart.
     */
    public MultiTypeHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * The int argument only gives this overload a distinct signature.
     */
    public MultiTypeHolder(VenueListCallback callback, int ignored) {
        this(callback);
    }

    public MultiTypeHolder(NetClient client, OpenHostRequest openHostRequest) {
        // Kind 19: the request goes to first, where execute and getRequest read it.
        this(client, openHostRequest, 19);
    }

    public MultiTypeHolder(VenueListCallback callback) {
        // Kind 21 for searchForTimestamp: the callback adjusts timestamps, and the ItemIdConsumer
        // is the scan window.
        kind = 21;
        first = callback;
        second = new ItemIdConsumer();
    }

    public MultiTypeHolder(String name, Map<String, String> map) {
        this(23, name, map);
    }

    /**
     * Equal bounds are allowed; min above max throws an IllegalArgumentException with no message.
     */
    public MultiTypeHolder(Bound min, Bound max) {
        kind = 24;
        boolean z = min.value <= max.value;
        if (!z) {
            throw new IllegalArgumentException();
        }
        first = min;
        second = max;
    }

    public MultiTypeHolder(ViewPager viewPager) {
        kind = 7;
        second = viewPager;
        // One Rect is reused on every inset dispatch rather than allocated each time.
        first = new Rect();
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes through
     * with no throws clause; the generic cast is erased and never checked.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    public MultiTypeHolder(TextView textView) {
        kind = 2;
        // A null view throws NullPointerException here, not at first use.
        first = Objects.requireNonNull(textView);
    }

    public MultiTypeHolder(CardView cardView) {
        kind = 3;
        second = cardView;
    }

    /**
     * Copies into parallel arrays sized by the first list; a shorter second list throws
     * IndexOutOfBoundsException, extra entries in a longer one are ignored, and a null element
     * fails on unboxing.
     */
    public MultiTypeHolder(ArrayList<Integer> list, ArrayList<Float> list2) {
        kind = 4;
        int size = list.size();
        first = new int[size];
        second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = list.get(i);
            ((float[]) second)[i] = list2.get(i);
        }
    }

    public MultiTypeHolder(int i, int i2) {
        kind = 4;
        // Two values at positions 0 and 1.
        first = new int[]{i, i2};
        float fi = 0f;
        float f2 = 1f;
        second = new float[]{fi, f2};
    }

    public MultiTypeHolder(int i, int i2, int i3) {
        kind = 4;
        // Three values spread evenly at 0, 0.5 and 1.
        first = new int[]{i, i2, i3};
        float fi = 0f;
        float f2 = .5f;
        float f4 = 1f;
        second = new float[]{fi, f2, f4};
    }

    /**
     * Default kind: checks the cache under the map's monitor, and on a miss parses the
     * SettingsStore value as JSON into cls and caches any non-null result. A read or parse failure
     * returns null and leaves the cache unchanged, so a later call tries again.
     */
    public final Object loadSetting(Class cls, String str) {
        Object obj = null;
        try {
            try {
                synchronized (second) {
                    obj = ((HashMap) second).get(str);
                }
            } catch (Exception e2) {
                com.bytedance.sdk.open.aweme.utils.c_2.b("OpenSettingsManager", e2);
            }
            if (obj == null) {
                try {
                    String json = SettingsStore.getInstance().get(str).toString();
                    Object fromJson = ((Gson) first).fromJson(json, cls);
                    if (fromJson != null) {
                        synchronized (second) {
                            ((HashMap) second).put(str, fromJson);
                        }
                        obj = fromJson;
                    }
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            com.bytedance.sdk.open.aweme.utils.c_2.b("OpenSettingsManager", th);
        }
        return obj;
    }

    @Override
    public final File getCacheDirectory() {
        // Kind 15 joins two path strings; every other kind uses the context cache dir with an
        // optional subdirectory, and returns null when the cache dir is null.
        switch (kind) {
            case 15:
                return new File((String) first, (String) second);

            default:
                File cacheDir = ((Context) first).getCacheDir();
                if (cacheDir == null) {
                    return null;
                } else {
                    if ((String) second != null) {
                        return new File(cacheDir, (String) second);
                    }
                    return cacheDir;
                }
        }

    }

    public MultiTypeHolder(int i) {
        kind = i;
        switch (i) {
            case 10:
                first = new HashMap();
                second = new HashMap();
                return;
            case 12:
                first = new SizeKeyPool();
                // Kind 12 nests a kind 13 holder as its grouped map, with a pool of reusable size
                // keys.
                second = new MultiTypeHolder(13);
                return;
            case 13:
                first = new LinkedEntry(null);
                second = new HashMap();
                return;
            case 14:
                first = new HashMap();
                second = new WriteLockPool(0);
                return;
            default:
                first = GsonFactory.create();
                second = new HashMap();
                return;
        }
    }

    /**
     * Kind 1: wraps the text field with an emoji helper that the key-listener, input-connection
     * and enable methods use.
     */
    public MultiTypeHolder(EditText editText) {
        kind = 1;
        first = editText;
        second = new EmojiEditHelper(editText, false);
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        boolean z;
        SourceFetchJob fetchJob = (SourceFetchJob) second;
        LoadRequest request = (LoadRequest) first;
        LoadRequest activeLoad = fetchJob.activeLoad;
        // The identity check drops callbacks from a load that the job has since replaced.
        z = activeLoad != null && activeLoad == request;

        if (z) {
            SourceFetchJob job = (SourceFetchJob) second;
            LoadRequest loadRequest = (LoadRequest) first;
            job.callback.onFetchFailed(job.originalKey, exc, loadRequest.fetcher, loadRequest.fetcher.getDataSource());
        }
    }

    @Override
    public final void onDataReady(Object object) {
        boolean z;
        SourceFetchJob fetchJob = (SourceFetchJob) second;
        LoadRequest request = (LoadRequest) first;
        LoadRequest activeLoad = fetchJob.activeLoad;
        z = activeLoad != null && activeLoad == request;

        if (z) {
            SourceFetchJob job = (SourceFetchJob) second;
            LoadRequest loadRequest = (LoadRequest) first;

            CachePolicy p = job.helper.cachePolicy;
            // Non-null data the cache policy accepts is stashed and the job is rescheduled for
            // another pass; anything else, including null, goes straight to onFetchReady.
            if (object != null && p.isDataCacheable(loadRequest.fetcher.getDataSource())) {
                job.pendingData = object;
                job.callback.reschedule();
            } else {
                FetchCallback callback = job.callback;
                Key sourceKey = loadRequest.sourceKey;
                callback.onFetchReady(sourceKey, object, loadRequest.fetcher, loadRequest.fetcher.getDataSource(), job.originalKey);
            }

        }
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final int getHeight() {

        // -1 (MATCH_PARENT) fills the parent: the parent's height minus its vertical padding and
        // this button's vertical margins. For example, 200 minus 8+8 padding and 16+16 margins
        // gives 152. With no parent view, or a parent that wraps its content, the fallback spec
        // answers.
        if (FabSizes.originalHeight((ExtendedFloatingActionButton) second) == -1) {
            if (!(((ExtendedFloatingActionButton) second).getParent() instanceof View)) {
                return ((SizeSpec) first).getHeight();
            }

            View parent = (View) ((ExtendedFloatingActionButton) second).getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return ((SizeSpec) first).getHeight();
            }
            int p = 0 + parent.getPaddingTop() + parent.getPaddingBottom();

            if (((ExtendedFloatingActionButton) second).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) second).getLayoutParams();
                p += lp != null ? lp.topMargin + lp.bottomMargin : 0;
            }
            return parent.getHeight() - p;

        }
        // A recorded height of 0 or WRAP_CONTENT defers to the fallback spec; any other value is
        // used as a fixed height.
        if (FabSizes.originalHeight((ExtendedFloatingActionButton) second) == 0 || FabSizes.originalHeight((ExtendedFloatingActionButton) second) == -2) {
            return ((SizeSpec) first).getHeight();
        }

        return FabSizes.originalHeight((ExtendedFloatingActionButton) second);
    }

    @Override
    public final int getWidth() {

        // Width always fills the parent unless there is no parent view or the parent wraps; 400
        // minus 16+16 padding and 24+24 margins gives 320.
        if (!(((ExtendedFloatingActionButton) second).getParent() instanceof View)) {
            return ((SizeSpec) first).getWidth();
        }

        View parent = (View) ((ExtendedFloatingActionButton) second).getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((SizeSpec) first).getWidth();
        }
        int s = 0 + parent.getPaddingLeft() + parent.getPaddingRight();

        if (((ExtendedFloatingActionButton) second).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) second).getLayoutParams();
            s += lp != null ? lp.leftMargin + lp.rightMargin : 0;
        }
        return parent.getWidth() - s;

    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Full width; a recorded height of 0 becomes WRAP_CONTENT.
        int height = FabSizes.originalHeight((ExtendedFloatingActionButton) second) == 0 ? -2 : FabSizes.originalHeight((ExtendedFloatingActionButton) second);
        return new ViewGroup.LayoutParams(-1, height);
    }

    @Override
    public final int getPaddingEnd() {
        return ViewCompat.getPaddingEnd((ExtendedFloatingActionButton) second);
    }

    @Override
    public final void onBoundsObtained() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) first;
        // Makes the stream's mark-limit call while holding the stream's own monitor.
        synchronized (stream) {
            stream.fixMarkLimit();
        }
    }

    @Override
    public final Bitmap removeLast() {
        // Kind 12 eviction delegates to the nested grouped map.
        return (Bitmap) ((MultiTypeHolder) second).evictLastEntry();
    }

    @Override
    public final int getPaddingStart() {
        return ViewCompat.getPaddingStart((ExtendedFloatingActionButton) second);
    }

    @Override
    public final Bitmap get(int i, int i2, Bitmap.Config config) {
        // The pooled key is filled in place; if the group already exists, pollEntry hands the key
        // back to the pool.
        SizeKey sizeKey = (SizeKey) ((SizeKeyPool) first).obtain();

        sizeKey.width = i;
        sizeKey.height = i2;
        sizeKey.config = config;
        return (Bitmap) ((MultiTypeHolder) second).pollEntry(sizeKey);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return BitmapSizes.sizeOf(bitmap);
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool store) {
        try {
            // When the stream recorded an exception, the decoded bitmap goes back to the pool
            // before the exception is rethrown, so the bitmap isn't lost; sneakyRethrow lets the
            // checked IOException out without a throws clause.
            IOException iOException = ((ErrorRecordingStream) second).exception;
            if (iOException != null) {
                if (bitmap != null) {
                    store.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final void put(Bitmap bitmap) {
        // Width, height and config form the key, so only bitmaps matching all three share a group.
        SizeKey sizeKey = (SizeKey) ((SizeKeyPool) first).obtain();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;

        ((MultiTypeHolder) second).insertEntry(sizeKey, bitmap);
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String logSize(int i, int i2, Bitmap.Config config) {
        return describeBitmap(i, i2, config);
    }

    @Override
    public final String toString() {
        int i = kind;
        switch (i) {
            case 13:
                // Lists groups from head to tail as {key:count}, then trims the final ", ", for
                // example "GroupedLinkedMap( {k1:2}, {k2:0} )".
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean z = false;
                for (LinkedEntry entry = ((LinkedEntry) first).next; !entry.equals((LinkedEntry) first); entry = entry.next) {
                    z = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    int s = arrayList != null ? arrayList.size() : 0;
                    sb.append(s);
                    sb.append("}, ");
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();


            case 12:
                // Kind 12 prints its nested map under a heading.
                return "AttributeStrategy:\n  " + ((MultiTypeHolder) second);

            default:
                return super.toString();
        }

    }

    @Override
    public final void onSeekFinished() {
        ItemIdConsumer buffer = (ItemIdConsumer) second;
        byte[] bArr = ByteArrays.EMPTY;
        // Points the window at the empty shared array, letting go of the last scanned data.
        buffer.wrap(bArr.length, bArr);
    }

    @Override
    public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long j) throws IOException {
        // The window is at most 20000 bytes and shrinks near the end of input.
        int min = (int) Math.min(20000L, input.getLength() - input.getPosition());
        ((ItemIdConsumer) second).reset(min);
        // Offsets found in the window are added to this start position to give absolute positions.
        long j2 = input.getPosition();
        input.peekFully(((ItemIdConsumer) second).data, 0, min, false);
        ItemIdConsumer buffer = (ItemIdConsumer) second;
        // i is the window offset just after the last timestamp below the target, and i2 is the end
        // of the last block scanned.
        int i = -1;
        int i2 = -1;
        // This sentinel means no timestamp has been seen yet.
        long j3 = -9223372036854775807L;
        while (true) {
            int i3 = buffer.limit;
            int i4 = buffer.position;
            if (i3 - i4 < 4) {
                // When the window runs out, this returns the last timestamp seen that is not past
                // the target, with the end of its block. If none was seen, it returns NO_TIMESTAMP_IN_RANGE_RESULT.
                return j3 != -9223372036854775807L ? TimestampSearchResult.underestimatedResult(j3, j2 + ((long) i2)) : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }

            // Anything other than the 442 marker moves the window one byte forward to
            // resynchronize.
            if (PackBytes.peekInt(i4, buffer.data) != 442) {
                buffer.skipBytes(1);
            } else {
                buffer.skipBytes(4);
                long c = PackReader.readTimestamp(buffer);
                if (c != -9223372036854775807L) {
                    long b2 = ((VenueListCallback) first).adjust(c);
                    // The first timestamp past the target, with none before it, is an overestimate
                    // at the window start; otherwise the target lies at the block after the
                    // previous timestamp.
                    if (b2 > j) {
                        if (j3 == -9223372036854775807L) {
                            return TimestampSearchResult.overestimatedResult(b2, j2);

                        }
                        return TimestampSearchResult.targetFoundResult(j2 + ((long) i));
                    } else if (100000 + b2 > j) {
                        return TimestampSearchResult.targetFoundResult(j2 + ((long) buffer.position));
                    } else {
                        i = buffer.position;
                        j3 = b2;
                    }
                }
                int i5 = buffer.limit;
                // Skips the rest of the block header: needs 10 bytes, skips 9, then the low three
                // bits of the next byte give how many more bytes to skip. A short window jumps to
                // the end.
                if (i5 - buffer.position < 10) {
                    buffer.setPosition(i5);
                } else {
                    buffer.skipBytes(9);
                    int w = buffer.readUnsignedByte() & 7;
                    if (i5 - buffer.position < w) {
                        buffer.setPosition(i5);
                    } else {
                        buffer.skipBytes(w);
                        int i6 = buffer.limit;
                        int i7 = buffer.position;
                        if (i6 - i7 >= 4) {
                            // An optional 443 chunk with a two-byte length is skipped as a whole.
                            if (PackBytes.peekInt(i7, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int B = buffer.readUnsignedShort();
                                if (buffer.limit - buffer.position < B) {
                                    buffer.setPosition(i5);
                                } else {
                                    buffer.skipBytes(B);
                                }
                            }
                            // Skips each following chunk whose top three bytes equal 1, using its
                            // two-byte length, and stops at a 442 or 441 marker, at anything else,
                            // or when fewer than four bytes remain.
                            while (true) {
                                int i8 = buffer.limit;
                                int i9 = buffer.position;
                                if (i8 - i9 < 4) {
                                    break;
                                }
                                int d = PackBytes.peekInt(i9, buffer.data);
                                if (d != 442 && d != 441) {
                                    if (!(d >>> 8 == 1)) {
                                        break;
                                    }
                                    buffer.skipBytes(4);
                                    if (buffer.limit - buffer.position < 2) {
                                        buffer.setPosition(i5);
                                        break;
                                    }
                                    int B2 = buffer.readUnsignedShort();
                                    // Clamped so a length running past the window stops at its
                                    // end.
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + B2));
                                } else {
                                    break;
                                }
                            }
                        } else {
                            buffer.setPosition(i5);
                        }
                    }
                }
                // Records where this block ended.
                i2 = buffer.position;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 7:
                // Kind 7: the pager handles the insets first; if it doesn't consume them, the same
                // insets go to each child and every side keeps the smallest value any child
                // returns.
                insets = ViewCompat.onApplyWindowInsets(view, insets);
                if (!insets.isConsumed()) {
                    Rect rect = (Rect) first;
                    rect.left = insets.getSystemWindowInsetLeft();
                    rect.top = insets.getSystemWindowInsetTop();
                    rect.right = insets.getSystemWindowInsetRight();
                    rect.bottom = insets.getSystemWindowInsetBottom();
                    int childCount = ((ViewPager) second).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat p = ViewCompat.dispatchApplyWindowInsets(((ViewPager) second).getChildAt(i), insets);
                        rect.left = Math.min(p.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(p.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(p.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(p.getSystemWindowInsetBottom(), rect.bottom);
                    }

                    int i2 = rect.left;
                    int i3 = rect.top;
                    int i4 = rect.right;
                    int i5 = rect.bottom;
                    WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
                    Insets b2 = Insets.of(i2, i3, i4, i5);

                    builder.setSystemWindowInsets(b2);

                    return builder.build();
                }
                return insets;

            default:
                // Other kinds delegate to the stored listener with a copy of the stored initial
                // padding, so the listener can change the copy while the stored one stays the
                // same.
                return ((ViewUtils.OnApplyWindowInsetsListener) first).onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding((ViewUtils.RelativePadding) second));
        }
    }

    @Override
    public final OpenHostResponse execute() {
        // Always returns a failure response with code -1 and an attached exception, carrying the
        // request's URL.
        return new OpenHostResponse(-1, "please implement OpenNetworkService", ((OpenHostRequest) first).getUrl(), OpenNetHeaders.empty, null, new Exception("please implement OpenNetworkService"));
    }

    @Override
    public final OpenHostRequest getRequest() {
        return (OpenHostRequest) first;
    }

}
