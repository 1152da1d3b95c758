/*
 * Network source for launchpad data: getSections emits root sections one by one as an Observable,
 * while notes are fetched by id as Retrofit calls.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.model.Note;

import io.reactivex.Observable;

import retrofit2.Call;

public interface LaunchpadService {

    Observable<LaunchpadSection> getSections();

    Observable<LaunchpadSection> getSection(String id);

    Call<Note> getNote(String noteID);

    Call<Note> getLeadNote(String noteID);

}
