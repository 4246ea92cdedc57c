/*
 * Pairs a group id with its remarks text; both properties are mutable.
 */
package com.belvetec.ang.dto

data class GroupMapItem(var id: String, var remarks: String)
