/*
 * Provides gender choices for a picker. getList builds one map per GenderId, holding the constant,
 * its numeric code and a label read through App.stringUtil, with GenderKeys naming the map keys.
 */
package br.com.dorlato.mobypharma.core.utils

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import java.util.ArrayList
import java.util.HashMap

class EnumGenderUtil {
    /**
     * These string values are the map keys, so read entries with GenderKeys.x.genderKey rather
     * than literal strings.
     */
    enum class GenderKeys(val genderKey: String) {
        key("key"),
        genderId("genderId"),
        label("label")
    }
    /**
     * The Int travels to the server as "Sexo": 1 male, 2 female.
     */
    enum class GenderId(val genderId: Int) {
        male(1),
        female(2)
    }
    companion object {
        fun getList(): ArrayList<HashMap<String, Any>> {
            val stringUtil = App.stringUtil
            val list = ArrayList<HashMap<String, Any>>()
            // Entries follow the enum's declaration order, so male comes before female.
            for (id in GenderId.values()) {
                list.add(HashMap<String, Any>().apply {
                    // key holds the enum constant, genderId its Int code and label the localized
                    // text.
                    put(GenderKeys.key.genderKey, id)
                    put(GenderKeys.genderId.genderKey, id.genderId)
                    put(GenderKeys.label.genderKey, stringUtil.getString(
                        when (id) {
                            GenderId.male -> R.string.label_gender_male
                            GenderId.female -> R.string.label_gender_female
                        })
                    )
                })
            }
            return list
        }
    }
}
