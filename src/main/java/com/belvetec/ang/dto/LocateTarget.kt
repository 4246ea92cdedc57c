package com.belvetec.ang.dto

/** A server to scroll to: its group id, the group's page index and the row in that group. */
data class LocateTarget(val groupId: String, val groupIndex: Int, val itemPosition: Int)
