/*
 * Builds one ImgPuzzleItemVM for each entry of vm.pictureList. Each item gets the parentVM
 * pictures whose pictureId appears in that entry's watermark picId list; an entry with no
 * watermark info or no picId list gets no item.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.viewmodel

import com.cf.jgpdf.modules.photograph.PictureBean

class CreateSynthesisListAction(
    private val vm: ImgPuzzleVM
) : () -> Unit {

    override fun invoke() {
        for (info in vm.pictureList) {
            val picIdList = info.waterMarkInfo?.picId?.let { picIdList ->
                val destPicList = ArrayList<PictureBean>()
                // Results follow picId order: an id matching several pictures adds each of them,
                // and an unmatched id adds nothing, so the list can be empty.
                picIdList.forEach {
                    vm.parentVM.pictures.forEach { p ->
                        if (it == p.pictureId) {
                            destPicList.add(p)
                        }
                    }
                }
                destPicList
            }

            picIdList?.let {
                val itemVM =
                    ImgPuzzleItemVM(info, it, vm)
                vm.itemVMs.add(itemVM)
            }
        }
    }

}
