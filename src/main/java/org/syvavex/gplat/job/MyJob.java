/*
 * Overrides the executeJob hook of BaseJob with a body that only prints a fixed marker line to
 * standard output.
 */
package org.syvavex.gplat.job;

import org.syvavex.base.scheduler.BaseJob;
import org.quartz.JobExecutionContext;

public class MyJob extends BaseJob {
	//实现自己的业务
    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        System.out.println("org.syvavex.gplat.job.MyJob---------------");
    }

}
