package com.syvalix.cincagent.more.model

data class PersonalInfo(
    var firstName: String,
    var lastName: String,
    var cellPhone: String,
    var homePhone: String,
    var officePhone: String,
    var title: String,
    var licenseNumber: String,
    var description: String,
    var mdid: String,
    var domainName: String,
    var photoLocation: String,
    var email: String,
    var subDomain: String,
    var perm_ViewLeadRouting: Boolean
) {

    // No-arg constructor: every string is empty and the permission flag is false
    constructor() : this("", "", "", "", "", "", "", "", "", "",
        "", "", "", false)

}
