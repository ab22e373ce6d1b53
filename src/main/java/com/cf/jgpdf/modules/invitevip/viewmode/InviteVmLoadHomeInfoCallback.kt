/*
 * Applies the invite home response to InviteVM. It sets the button and marquee texts, decodes the
 * QR image, and fills a capped friend list. It then refreshes the share flag and count, reports
 * the count, and posts the bean.
 */
package com.cf.jgpdf.modules.invitevip.viewmode

import app.stats.VipFreeEvent
import app.util.AppContextHolder
import app.util.BitmapDecoder
import com.cf.jgpdf.R
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteFrdItem
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean

class InviteVmLoadHomeInfoCallback(private val  vm:InviteVM) : (InviteVipHomeResponseBean?) -> Unit {
    override fun invoke(bean: InviteVipHomeResponseBean?) {
        // A null bean skips every update, but it is still posted at the end.
        bean?.let {
            vm.codeButtonText.set(it.myExchangeCode)
            // Each entry formats the template with nickname and year, followed by eight HTML
            // non-breaking-space entities.
            vm.inviteCodeText.set(it.receiveVipShowList.let l1@{ codeItems ->
                StringBuffer().also { txt ->
                    codeItems.forEach { codeItem ->
                        txt.append(
                            String.format(
                                AppContextHolder.getContext().getString(R.string.invite_marquee_txt),
                                codeItem.nickName,
                                codeItem.year
                            )
                        )
                        txt.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
                    }
                }
            }.toString())
            decodeBase64(it.qrCodeBase64)?.let { bytes -> vm.qrCodeBitmap = BitmapDecoder.decode(bytes) }
            it.inviteFrdRecordList.let { records ->
                vm.friendItems.clear()
                // At most 10 rows are kept: 3 records give 3 rows plus the placeholder, while 12
                // records give the first 10 with no placeholder.
                if(records.size  < 10){
                    vm.friendItems.addAll(records)
                    vm.friendItems.add(
                        InviteFrdItem(
                            AppContextHolder.getContext().getString(R.string.to_be_invite),
                            ""
                        )
                    )
                }else{
                    vm.friendItems.addAll(records.subList(0, 10))
                }
            }
            vm.shareDoneToday.set(vm.isSharedToday())
            // The count uses the full list, so 12 records count as 12 though only 10 are shown.
            vm.inviteFrdCount = it.inviteFrdRecordList.size
            VipFreeEvent.send(1, 1, 0, vm.inviteFrdCount)
        }
        vm.homeInfoLiveData.postValue(bean)
    }

    /**
     * Base64 解码：兼容 URL 安全字符（'-'、'_'），忽略空白和结尾的 '='；非法输入返回 null
     */
    private fun decodeBase64(text: String): ByteArray? {
        var limit = text.length
        while (limit > 0) {
            val c = text[limit - 1]
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break
            }
            limit--
        }
        // This is an upper bound, since interior whitespace is counted too; the multiply is done
        // in Long.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0
        var word = 0
        loop@ for (pos in 0 until limit) {
            val c = text[pos]
            val bits = when (c) {
                in 'A'..'Z' -> c - 'A'
                in 'a'..'z' -> c - 'a' + 26
                in '0'..'9' -> c - '0' + 52
                '+', '-' -> 62
                '/', '_' -> 63
                '\n', '\r', ' ', '\t' -> continue@loop
                else -> return null
            }
            // Each character adds 6 bits; after every 4th, the low 24 bits give 3 bytes, as toByte
            // keeps only the low 8 bits.
            word = (word shl 6) or bits
            inCount++
            if (inCount % 4 == 0) {
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
                out[outCount++] = word.toByte()
            }
        }
        when (inCount % 4) {
            1 -> return null
            // Two leftover characters hold 12 bits, whose top 8 form one byte: for "TQ", 0x4D0
            // becomes 0x4D0000, then 0x4D.
            2 -> out[outCount++] = ((word shl 12) shr 16).toByte()
            3 -> {
                // Three leftovers hold 18 bits; the shift aligns them to 24, so "TWE" yields 0x4D
                // and 0x61.
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }
        }
        // A copy is made only when whitespace left the buffer larger than the bytes written.
        if (outCount == out.size) {
            return out
        }
        return out.copyOf(outCount)
    }
}
