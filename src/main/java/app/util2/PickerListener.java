package app.util2;

/**
 * 选择器监听器接口
 */
public interface PickerListener {

    /**
     * 选择项回调
     *
     * @param index 选中项索引
     * @param text  选中项文本
     */
    void onItemSelected(int index, String text);

    /**
     * 取消回调
     */
    void cancel();
}
