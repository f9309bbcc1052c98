/*
 * Decodes each sample's bytes as UTF-8, splits them on line breaks and keeps every non-blank line
 * as a plain-text cue. It then wraps the cues in a Subtitle with a single event at time zero, so
 * every query at or after zero gets the same cue list.
 */
package text;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decoder of "text/x-exoplayer-cues" samples, which ExoPlayer 2.14 has none of: each sample is UTF-8
 * text, one cue per non-empty line, shown for the whole sample.
 */
public final class CueDecoder extends SimpleSubtitleDecoder {
    public CueDecoder() {
        super("CueDecoder");
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) {
        String text = new String(data, 0, size, StandardCharsets.UTF_8);
        final List<Cue> cues = new ArrayList<>();
        for (String line : text.split("\n")) {
            // A line of only spaces or tabs is skipped, so "a\n \nb" yields two cues; kept lines
            // are passed untrimmed.
            if (!line.trim().isEmpty()) {
                cues.add(new Cue.Builder().setText(line).build());
            }
        }
        // The list is wrapped once, so every getCues call returns this same read-only list.
        final List<Cue> shown = Collections.unmodifiableList(cues);
        return new Subtitle() {
            @Override
            public int getNextEventTimeIndex(long timeUs) {
                // The only event is at zero, so a negative time points to index 0 and any later
                // time gets -1, meaning no event follows.
                return timeUs < 0 ? 0 : -1;
            }

            @Override
            public int getEventTimeCount() {
                return 1;
            }

            @Override
            public long getEventTime(int index) {
                return 0;
            }

            @Override
            public List<Cue> getCues(long timeUs) {
                // For example, -5 gives no cues, while 0 or any later time gives all of them.
                return timeUs >= 0 ? shown : Collections.<Cue>emptyList();
            }
        };
    }
}
