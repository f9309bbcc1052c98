/*
 * Filter stream that, after mark, stops reads and skips once the mark's read limit is used up, so
 * reading never passes the marked limit. clampToLimit shrinks each request to the bytes left, and
 * consumeLimit subtracts what was actually read; reset lifts the limit.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
	// Bytes left until the mark limit; -2147483648 while no mark is set.
	public int limit = -2147483648;

   public LimitedInputStream(InputStream inputStream) {
      super(inputStream);
   }

   /**
    * Returns -1 when no bytes are left, and the remaining count when the request is larger;
    * otherwise it returns the request. With no mark set, every request passes.
    */
   public final long clampToLimit(long requested) {
      int remaining = this.limit;
      if(remaining == 0) {
         return -1L;
      } else if(remaining != -2147483648 && requested > (long)remaining) {
         return (long)remaining;
      } else {
         return requested;
      }
   }

   public final void consumeLimit(long consumed) {
      int remaining = this.limit;
      // An end-of-stream result of -1 leaves the limit unchanged.
      if(remaining != -2147483648 && consumed != -1L) {
         this.limit = (int)(remaining - consumed);
      }
   }

   public final int available() throws IOException {
      int remaining = this.limit;
      if(remaining == -2147483648) {
         return super.available();
      } else {
         int available = super.available();
         return Math.min(remaining, available);
      }
   }

   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.limit = readLimit;
   }

   public final int read() throws IOException {
      if(this.clampToLimit(1L) == -1L) {
         return -1;
      }
      int result = super.read();
      this.consumeLimit(1L);
      return result;
   }

   public final synchronized void reset() throws IOException {
      super.reset();
      this.limit = -2147483648;
   }

   public final long skip(long byteCount) throws IOException {
      long allowed = this.clampToLimit(byteCount);
      if(allowed == -1L) {
         return 0L;
      }
      long skipped = super.skip(allowed);
      this.consumeLimit(skipped);
      return skipped;
   }

   /**
    * For example, after mark(10) a read of 64 bytes is cut to 10; once those 10 are read the limit
    * is 0, and the next read returns -1.
    */
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int allowed = (int)this.clampToLimit((long)length);
      if(allowed == -1) {
         return -1;
      }
      int read = super.read(buffer, offset, allowed);
      this.consumeLimit((long)read);
      return read;
   }
}
