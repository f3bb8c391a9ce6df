/*
 * Exposes the repository's training-subject list to the UI as LiveData. Calling trainingSubject
 * starts a fetch whose result later arrives through getSubjectState.
 */
package com.cl.idaike.find.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cl.idaike.bean.TraningSubjectResponse

class TranningClassModel(resposity: TranningClassRepository) : ViewModel() {
    val resposity: TranningClassRepository
    private val subjectState: LiveData<List<TraningSubjectResponse>>

    init {
        this.resposity = resposity
        // The identity map passes each repository value through unchanged, so observers also
        // receive the null set on failure.
        subjectState = Transformations.map(resposity.subject) { it }!!
    }

    fun getSubjectState(): LiveData<List<TraningSubjectResponse>> {
        return subjectState
    }


    fun trainingSubject() {
        resposity.trainingSubject()
    }
}
