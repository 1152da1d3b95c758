/*
 * Declares the Retrofit HTTP endpoints for notes and launchpad data. The two GET methods return
 * RxJava Observables of LaunchpadSection. The two form-encoded methods update a lead note task or
 * plan and return a Call, which the caller must execute or enqueue.
 */
package com.syvalix.cincagent.api;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.model.Note;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface NoteApi {

    @GET("/api/v2/launchpad/allstats?showActivitySection=false&includeSavedFilters=true")
    Observable<LaunchpadSection> getLaunchpadStats();

    /**
     * The caller supplies the whole request URL, so any endpoint that returns a LaunchpadSection
     * body can reuse this parser.
     */
    @GET
    Observable<LaunchpadSection> getByUrl(@Url String url);

    @FormUrlEncoded
    @PATCH("/api/dashboard/leadnotes/tasks")
    Call<Note> patchLeadNoteTask(@Field("lndid") String lndId, @Field("action") String action, @Field("dismissed") String dismiss);

    @FormUrlEncoded
    @PUT("/api/dashboard/plans/instance/action/{lndid}")
    Call<Note> updatePlanStatus(@Path("lndid") String lndId, @Field("status") String status);
}
