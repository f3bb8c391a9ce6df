/*
 * Gives the UI a subjectState LiveData that mirrors the repository's subject value, and a subject
 * method that starts loading a page of it.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.SubjectResponse

class TraningSubjectModel(val resposity: TrainingSubjectRepository) : ViewModel() {
    val subjectState: LiveData<SubjectResponse> = Transformations.map(resposity.subject) { it }!!

    fun subject(id: String, page: Int) {
        resposity.subject(id, page)
    }

}
