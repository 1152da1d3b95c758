/*
 * Adapts NoteApi calls to the LaunchpadService interface, adding fixed arguments: section fetches
 * get an "api/" prefix, a note is patched with dismissreminder set to "true", and a task is marked
 * completed.
 */
package com.syvalix.cincagent.launchpad.model.api;

import com.syvalix.cincagent.api.NoteApi;
import com.syvalix.cincagent.launchpad.model.LaunchpadService;
import com.syvalix.cincagent.leads.model.Note;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Call;

public class LaunchpadApiClient implements LaunchpadService {

    private final NoteApi service;

    @Inject
    public LaunchpadApiClient(NoteApi service) {
        this.service = service;
    }

    @Override
    public Observable<LaunchpadSection> getSection(String clickURL) {
        // A click URL "stats/leads" is requested as "api/stats/leads".
        return service.getByUrl("api/" + clickURL);
    }

    @Override
    public Call<Note> getNote(String noteURL) {
        return service.patchLeadNoteTask(noteURL, "dismissreminder", "true");
    }

    @Override
    public Call<Note> getLeadNote(String taskDID) {
        return service.updatePlanStatus(taskDID, "completed");
    }

    @Override
    public Observable<LaunchpadSection> getSections() {
        return service.getLaunchpadStats();
    }
}
