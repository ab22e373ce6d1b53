/*
 * Loads share templates for an invite scene from a cached share config JSON and picks one at
 * random for a given material and share target. loadTemplates maps the scene to its config key,
 * reads that key's array, parses each entry into a Template and stores the list per scene.
 * pickTemplate filters only what was stored, so it returns null for a scene never loaded.
 */
package com.cf.jgpdf.share.invite.template

import app.util.Logger
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.share.invite.InviteMaterial
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class TemplateProvider private constructor() {

    /**
     * Filled only by loadTemplates; a scene whose array is missing or empty keeps any list stored
     * earlier.
     */
    private val scene2template = mutableMapOf<InviteScene, List<Template>>()

    /**
     * Scenes absent from this map are ignored by loadTemplates.
     */
    private val sceneMapping: Map<InviteScene, String> by lazy { buildScene2json() }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TemplateProvider() }

        private fun buildScene2json(): Map<InviteScene, String> = mapOf(
            InviteScene.SHARE_INVITE_NEW_USER to "SyreLio",
            InviteScene.VIP_SEND_VIP_2_OTHERS to "SendVip",
        )
    }

    fun loadTemplates(scene: InviteScene) {
        sceneMapping[scene]?.let { sceneKey ->
            val mellaZoCenter = MellaZoCenter
            var jsonData = JSONArray()
            try {
                // The share config file is parsed once and cached
                if (MellaZoCenter.shareRawJsonObj == null) {
                    val raw = mellaZoCenter.readConfig("share_config.json")
                    // An empty config leaves the cache null, so the file is read again on the next
                    // call.
                    MellaZoCenter.shareRawJsonObj = if (raw.isEmpty()) null else JSONObject(raw)
                }
                if (MellaZoCenter.shareRawJsonObj?.has(sceneKey) == true) {
                    jsonData = MellaZoCenter.shareRawJsonObj!!.getJSONArray(sceneKey)
                }
            } catch (e: Exception) {
                // A read or JSON error leaves jsonData empty, which ends in the no-templates
                // warning below.
                e.printStackTrace()
            }
            val list = mutableListOf<Template>()
            val length = jsonData.length()
            val jsonHelper = Gson()
            if (length > 0) {
                for (i in 0 until length) {
                    val item = jsonData.get(i)
                    // A bad entry is logged and skipped; the rest still load.
                    try {
                        val template = jsonHelper.fromJson(item.toString(), Template::class.java)
                        list.add(template)
                    } catch (e: Exception) {
                        Logger.error("TemplateProvider", "parse template error, ${e.message}")
                    }
                }
                Logger.debug("TemplateProvider", "scene: $scene, json-scene: $sceneKey, templates-count: ${list.size}")
                scene2template[scene] = list
            } else {
                Logger.warn("TemplateProvider", "no templates related to scene: $scene")
            }
        }
    }

    fun pickTemplate(
        scene: InviteScene,
        material: InviteMaterial,
        shareTo: WXShareTo
    ): Template? {
        // Only the share target with ordinal 1 is coded as 1, all others as 0
        val shareToStdCode = if (shareTo.ordinal == 1) 1 else 0
        // Keeps the scene's templates whose material equals the material's ordinal and whose
        // shareTo equals the code above; material ordinal 2 with code 1 keeps only entries with
        // material 2 and shareTo 1.
        val all = scene2template.filterKeys { it == scene }.values.fold(mutableListOf<Template>()) { r, c ->
            r.apply { addAll(c) }
        }.filter { it.material == material.ordinal && it.shareTo == shareToStdCode }
        return if (all.isNotEmpty()) all.random() else null
    }
}
