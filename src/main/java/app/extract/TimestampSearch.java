package app.extract;

import app.seek.SeekContract;

/**
 * One step of a binary-search seek over an extractor input (ExoPlayer's
 * BinarySearchSeeker.TimestampSeeker).
 */
public interface TimestampSearch extends SeekContract.TimestampSearch {
}
