package app.core;

import kotlinx.coroutines.Job;

/** Holds the job started for a piece of work, or null before it starts; cancelled when the work is dropped. */
public final class JobHolder {
    public Job job;
}
