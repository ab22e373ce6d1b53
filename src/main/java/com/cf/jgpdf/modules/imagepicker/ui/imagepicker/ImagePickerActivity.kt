/*
 * Runs the gallery picker. It loads all images once storage permission is given, groups them into
 * albums, shows one album in the grid and keeps the selection in ImagePickerViewModel. Loaded
 * images arrive through viewModel.pickerState and are split into folders by showImages. Every
 * selection change is written to viewModel.selectedImages, whose observer redraws the marks and
 * the done button. Grid taps, the camera tile and the folder popup report back through the
 * Listener and FolderClickListener callbacks, and the exits in this class all go through
 * finishPicking, which sets the result and closes the screen.
 */
package com.cf.jgpdf.modules.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.task.TaskExecutor
import app.config.modules.imagepicker.listener.FolderClickListener
import app.imagepicker.loader.FolderPopup
import app.imagepicker.loader.ImageLoadCallback
import app.imagepicker.loader.ShowFolderPopupTask
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.modules.imagepicker.model.Config
import com.cf.jgpdf.modules.imagepicker.model.Folder
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.imagepicker.ui.adapter.ImagePickerAdapter
import com.cf.jgpdf.modules.imagepicker.ui.camera.CameraActivity
import com.cf.jgpdf.modules.imagepicker.widget.GridSpacingItemDecoration
import com.cf.jgpdf.modules.imagepicker.widget.ImagePickerToolbar
import com.cf.jgpdf.permission.PermissionEntrance

/**
 * The gallery picker. Reads its Config from the "ImagePickerConfig" extra and answers RESULT_OK
 * with the picked images as the "ImagePickerImages" extra.
 */
class ImagePickerActivity : BaseActivity(), ImagePickerAdapter.Listener, FolderClickListener {

    private lateinit var viewModel: ImagePickerViewModel
    private lateinit var config: Config
    private lateinit var toolbar: ImagePickerToolbar
    private lateinit var adapter: ImagePickerAdapter
    private var folderPopup: FolderPopup? = null
    private var folders: List<Folder> = emptyList()
    private var currentFolder: Folder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the default Config applies: camera tile on and multiple selection of 1
        // to 9 images.
        config = intent.getParcelableExtra<Config>("ImagePickerConfig") ?: Config()
        viewModel = ViewModelProvider(this, ImagePickerViewModelFactory(application))
            .get(ImagePickerViewModel::class.java)
        viewModel.config = config
        // lastNonConfigurationInstance is non-null when the activity is recreated after a
        // configuration change such as a rotation. So only a fresh start clears the selection, and
        // a rotated screen keeps what was picked.
        if (lastNonConfigurationInstance == null) {
            viewModel.selectedImages = MutableLiveData(arrayListOf())
        }

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        toolbar = ImagePickerToolbar(this)
        toolbar.setTitle(getString(R.string.imagepicker_all_images))
        toolbar.setOnBackClickListener { finishPicking(null) }
        toolbar.setOnTitleClickListener { showFolders() }
        toolbar.setOnDoneClickListener { onDone() }
        // Single selection finishes on the first tap, so the done button is shown only with
        // multiSelect.
        toolbar.setDoneVisible(config.multiSelect)
        root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, ImagePickerAdapter.SPAN)
        val spacing = (2 * resources.displayMetrics.density).toInt()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(ImagePickerAdapter.SPAN, spacing, false))
        // The camera cell appears only when the tile is to be shown and the camera may be used.
        adapter = ImagePickerAdapter(this, config.showCamera && config.isUseCamera, this)
        recyclerView.adapter = adapter
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        viewModel.pickerState.observe(this) { state ->
            showImages(state.images)
        }
        viewModel.selectedImages.observe(this) { selected ->
            adapter.setSelected(selected)
            updateDone(selected.size)
        }
        // Images are queried only after storage permission is granted; a refusal closes the picker
        // as cancelled.
        PermissionEntrance.requestStoragePermission(this, { finishPicking(null) }) {
            TaskExecutor.execute(viewModel.imageLoader.QueryTask(ImageLoadCallback(viewModel)))
        }
    }

    private fun showImages(images: List<Image>) {
        // Builds the album list: "all images" first with bucket id -1, then one folder per bucket
        // in the order of each bucket's first image. Images in buckets A, B, A give [all (3), A
        // (2), B (1)].
        val all = Folder(-1, getString(R.string.imagepicker_all_images), ArrayList(images))
        val byBucket = LinkedHashMap<Long, Folder>()
        for (image in images) {
            byBucket.getOrPut(image.bucketId) { Folder(image.bucketId, image.bucketName) }.images.add(image)
        }
        folders = listOf(all) + byBucket.values
        // After a reload the album shown before stays on screen if its bucket still exists,
        // matched by bucket id because the Folder objects are new; otherwise "all images" is
        // shown.
        val keep = currentFolder?.let { old -> folders.firstOrNull { it.bucketId == old.bucketId } }
        showFolder(keep ?: all)
    }

    private fun showFolder(folder: Folder) {
        currentFolder = folder
        toolbar.setTitle(folder.name)
        adapter.setImages(folder.images)
    }

    private fun showFolders() {
        // The popup is created on first use and reused after that. A tap on the title while it is
        // open closes it.
        val popup = folderPopup ?: FolderPopup(this, this).also { folderPopup = it }
        if (popup.popup.isShowing) {
            popup.hide()
            return
        }
        // The folders are handed over before the show task is posted, so the popup lists the
        // current albums.
        popup.folderAdapter.setData(folders)
        TaskExecutor.post(ShowFolderPopupTask(popup, this))
    }

    override fun onFolderClick(folder: Folder) {
        folderPopup?.hide()
        showFolder(folder)
    }

    private fun updateDone(count: Int) {
        // The done text is formatted with the selected count and config.maxCount, e.g. 3 and 9.
        // With nothing picked the button is disabled.
        toolbar.setDoneText(getString(R.string.imagepicker_done, count, config.maxCount), count > 0)
    }

    override fun onImageClick(image: Image) {
        // A copy is edited and then set as the new value, which runs the observer that redraws the
        // marks and the done count.
        val selected = ArrayList(viewModel.selectedImages.value ?: arrayListOf())
        if (!config.multiSelect) {
            finishPicking(arrayListOf(image))
            return
        }
        if (selected.contains(image)) {
            selected.remove(image)
        } else {
            // With selectLimit 9 the tenth pick shows the limit tip and changes nothing; removing
            // a picked image is always allowed.
            if (selected.size >= config.maxCount) {
                ToastUtil.show(getString(R.string.imagepicker_max_tip, config.maxCount))
                return
            }
            selected.add(image)
        }
        viewModel.selectedImages.value = selected
    }

    override fun onCameraClick() {
        startActivityForResult(Intent(this, CameraActivity::class.java), REQUEST_CAMERA)
    }

    private fun onDone() {
        val selected = viewModel.selectedImages.value ?: arrayListOf()
        // Tapping done below minCount shows a tip and keeps the picker open.
        if (selected.size < config.minCount) {
            ToastUtil.show(getString(R.string.imagepicker_min_tip, config.minCount))
            return
        }
        finishPicking(selected)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful answer from CameraActivity is used, and an empty photo list leaves the
        // picker as it was.
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val shot: ArrayList<Image> = data.getParcelableArrayListExtra("ImagePickerImages") ?: return
        if (shot.isEmpty()) {
            return
        }
        // In single selection the photo is the answer at once.
        if (!config.multiSelect) {
            finishPicking(shot)
            return
        }
        // A photo taken here joins the selection if there is room for it.
        val selected = ArrayList(viewModel.selectedImages.value ?: arrayListOf())
        // Each photo is added only while the count is below maxCount and only if it is not already
        // selected. Photos beyond the limit are dropped without a tip.
        for (image in shot) {
            if (selected.size < config.maxCount && !selected.contains(image)) {
                selected.add(image)
            }
        }
        viewModel.selectedImages.value = selected
    }

    /**
     * Null means the user left without picking.
     */
    private fun finishPicking(images: ArrayList<Image>?) {
        folderPopup?.hide()
        if (images == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val intent = Intent()
            intent.putParcelableArrayListExtra("ImagePickerImages", images)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onBackPressed() {
        // Back first closes an open album popup; only the next back leaves the picker as
        // cancelled.
        if (folderPopup?.popup?.isShowing == true) {
            folderPopup?.hide()
            return
        }
        finishPicking(null)
    }

    companion object {
        private const val REQUEST_CAMERA = 101
    }
}
