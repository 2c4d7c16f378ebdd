// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry
// serves: what hands a scheduled job to the system.
package com.firebase.jobdispatcher;

public interface Driver {

    void schedule(Job job);
}
