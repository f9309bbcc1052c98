package app.ui.adapter;

/*空类型*/
public interface EmptyMarker {
}
