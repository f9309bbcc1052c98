package chooser;

import android.Manifest;

import androidx.emoji2.text.BindingOrPermissionRequest;

import com.smart.nearby.widget.MediaPermissionCallback;
import com.smart.nearby.widget.WebLayout;

import app.util2.PermissionRequester;
import app.util2.PickerListener;

/**
 * Picker listener of a page's file input: the chosen entry (photo, album, video, local video) asks its permission, then MediaPermissionCallback opens the camera or picker.
 */
public final class FileTypeClickListener implements PickerListener {
    /** 0 images ("拍照", "相册"), 1 videos ("拍摄视频", "本地视频"), 2 both, in that order. */
    public final int type;
    public final WebLayout layout;

    public FileTypeClickListener(int type, WebLayout layout) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public void onItemSelected(int index, String text) {
        // MediaPermissionCallback actions: 1 record video, 2 pick video, 3 take photo, 4 pick image.
        int[] actions = type == 1 ? new int[]{1, 2} : type == 2 ? new int[]{3, 4, 1, 2} : new int[]{3, 4};
        if (index < 0 || index >= actions.length) {
            layout.cancelFileCallbacks();
            return;
        }
        int action = actions[index];
        BindingOrPermissionRequest request = new BindingOrPermissionRequest(layout.context);
        if (action == 1) {
            request.addPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            request.d = new PermissionRequester("拍摄视频需要相机和录音权限。\n为了更好的使用服务请打开相关权限！");
        } else if (action == 3) {
            request.addPermission(Manifest.permission.CAMERA);
            request.d = new PermissionRequester("拍照需要相机权限。\n为了更好的使用服务请打开相关权限！");
        } else {
            request.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            request.d = new PermissionRequester("选择文件需要读取存储权限。\n为了更好的使用服务请打开相关权限！");
        }
        request.start(new MediaPermissionCallback(layout, action));
    }

    /** Closing the list releases the page's pending file request. */
    @Override
    public void cancel() {
        layout.cancelFileCallbacks();
    }
}
