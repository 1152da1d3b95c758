/*
 * Declares the Room database, whose one accessor supplies the launchpad DAO.
 */
package com.syvalix.cincagent.model.persistence;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase{

    public abstract LaunchpadDao getLaunchpadDao();
}
