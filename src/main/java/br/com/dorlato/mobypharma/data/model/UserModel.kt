/*
 * Account form data, including the password and its confirmation; text fields default to empty and
 * gender to null.
 */
package br.com.dorlato.mobypharma.data.model

class UserModel(
    var name: String = "",
    var email: String = "",
    var phone: String = "",
    var cpf: String = "",
    var pwd: String = "",
    var confirmPwd: String = "",
    var birthday: String = "",
    var gender: Int? = null,
    var picture: String = ""
)
