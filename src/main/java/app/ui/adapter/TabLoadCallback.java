// Tap target of TextButtonAdapter's options; ItemClickListener kind 5 reads the picker listener carried behind it.
package app.ui.adapter;

public interface TabLoadCallback {
}
