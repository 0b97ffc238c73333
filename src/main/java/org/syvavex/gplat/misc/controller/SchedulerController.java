/*
 * Web front end over SchedulerService for jobs and their triggers, plus job log pages backed by
 * SysJobLogService. Add and delete actions put a result message into the model and then render a
 * page in the same request. delJob and executeJob return the job list, while delTrigger and
 * toggleTriggerRun return the trigger list for the jobName parameter. The add endpoints read a
 * path suffix: suffix 2 performs the addition, and other suffixes only show the form. Log listing
 * is split in two: getLogList renders the page and getLogListJson returns the rows.
 */
package org.syvavex.gplat.misc.controller;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.scheduler.SchedulerService;
import org.syvavex.base.util.BeanUtils;
import org.syvavex.base.web.util.RequestUtil;
import org.syvavex.gplat.misc.model.SysJobLog;
import org.syvavex.gplat.misc.service.SysJobLogService;
import org.quartz.SchedulerException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/system/scheduler/")
public class SchedulerController {

	/**
	 * View paths for the job, trigger and job log pages.
	 */
	private static String JOB_LIST="gresource/platform/scheduler/jobList.jsp";
	private static String JOB_ADD="gresource/platform/scheduler/jobAdd.jsp";
	private static String TRIGGER_LIST="gresource/platform/scheduler/triggerList.jsp";
	private static String TRIGGER_ADD="gresource/platform/scheduler/triggerAdd.jsp";
	private static String JOBLOG_LIST="gresource/platform/scheduler/sysJobLogList.jsp";
	
	@Resource
	private SchedulerService schedulerService;
	
	@Resource
	SysJobLogService sysJobLogService;
	
	/**
	 * 获取任务列表
	 * @param modelMap
	 * @return 任务列表页面
	 * @throws Exception
	 */
	@RequestMapping("jobList")
	@Action(description = "列表", operateType = "列表")
	public ModelAndView jobList(ModelMap modelMap) throws Exception{
			List list = schedulerService.getJobList();
			modelMap.put("jobList", list);
			return new ModelAndView(JOB_LIST,modelMap);
	}
	
	/**
	 * 添加任务
	 * @param modelMap
	 * @param request
	 * @param viewName 页面标识
	 * @return 任务添加页面
	 * @throws Exception
	 */
	@RequestMapping("addJob{viewName}")
	public ModelAndView addJob(ModelMap modelMap,HttpServletRequest request,@PathVariable("viewName") String viewName) throws Exception{
		// Only suffix 2 submits the form; any other suffix, for example addJob1, just renders the
		// add page.
		if("2".equals(viewName)){
			try{
				// The class name is read from the className1 parameter, not className.
				String className = RequestUtil.getString(request, "className1");
				String jobName = RequestUtil.getString(request, "name");
				String parameterJson = RequestUtil.getString(request, "parameterJson");
				String description = RequestUtil.getString(request, "description");
				// A name already registered gets a message instead of an exception, and addJob is
				// not called for it.
				boolean isExist = schedulerService.isJobExists(jobName);
				if(isExist){
					modelMap.put("message", "任务名称已经存在，添加失败！");
				}else {
					schedulerService.addJob(jobName, className, parameterJson, description);
					modelMap.put("message", "添加任务成功！");
				}
			}catch(java.lang.ClassNotFoundException ex){
				modelMap.put("message", "添加指定的任务类不存在，添加失败！");
			}catch(Exception ex){
				modelMap.put("message", "添加失败！");
			}
		}
		return new ModelAndView(JOB_ADD,modelMap);
	}
	
	/**
	 * 删除任务
	 * @param modelMap
	 * @param request
	 * @return 任务列表页面
	 * @throws Exception
	 */
	@RequestMapping("delJob")
	public ModelAndView delJob(ModelMap modelMap,HttpServletRequest request) throws Exception{
		try{
			// jobNames is comma-separated: "a,b" gives delJob("a") then delJob("b"). If "b" fails,
			// "a" stays deleted and the whole call reports failure.
			String jobNames = RequestUtil.getString(request, "jobNames");
			String jobName[] = jobNames.split(",");
			for(int i=0;i<jobName.length;i++){
				schedulerService.delJob(jobName[i]);
			}
			modelMap.put("message", "删除成功！");
		}catch(Exception e){
			modelMap.put("message", "删除失败！");
		}
		// Reloads the job list so the page shows what remains.
		return jobList(modelMap);
	}
	
	/**
	 * 验证类名、类实例化
	 * @param request
	 * @return 成功与否
	 * @throws Exception
	 */
	@RequestMapping("validClass")
	@ResponseBody
	public String validClass(HttpServletRequest request) throws Exception{
		String className = RequestUtil.getString(request, "className","");
		boolean rtn = BeanUtils.validClass(className);
		// Returns a plain-text message rather than JSON; BeanUtils.validClass alone decides the
		// outcome.
		if(rtn){
			return "验证类成功！";
		}else {
			return "验证类失败！";
		}
	}
	
	/**
	 * 获取触发器列表
	 * @param modelMap
	 * @param jobName 任务名称
	 * @return 触发器列表页面
	 * @throws Exception
	 */
	@RequestMapping("getTriggersByJob")
	@Action(description = "列表", operateType = "列表")
	public ModelAndView getTriggersByJob(ModelMap modelMap,String jobName) throws Exception{
		// The status map is built from the same trigger list so the page can look up each
		// trigger's state; jobName is echoed so later actions can return to this job.
		List list = schedulerService.getTriggersByJob(jobName);
		HashMap mapState = schedulerService.getTriggerStatus(list);
		modelMap.put("list", list);
		modelMap.put("mapState", mapState);
		modelMap.put("jobName", jobName);
		return new ModelAndView(TRIGGER_LIST,modelMap);
	}
	
	/**
	 * 添加触发器
	 * @param modelMap
	 * @param request
	 * @param viewName 页面标识
	 * @return 触发器添加页面
	 * @throws IOException
	 * @throws SchedulerException
	 * @throws ParseException
	 */
	@RequestMapping("/addTrigger{viewName}")
	public ModelAndView addTrigger(ModelMap modelMap ,HttpServletRequest request,
			@PathVariable("viewName") String viewName) throws IOException, SchedulerException, ParseException {
		// Suffix 1 opens the form for a given job and suffix 2 submits it; any other suffix
		// renders a blank form.
		if("1".equals(viewName)){
			String jobName = RequestUtil.getString(request, "jobName");
			modelMap.put("jobName", jobName);
		}
		if("2".equals(viewName)){
			String trigName = RequestUtil.getString(request, "trigName");
			String jobName = RequestUtil.getString(request, "jobName");
			String planJson = RequestUtil.getString(request, "planJson");
			// A duplicate trigger name is reported without calling addTrigger.
			boolean rtn =  schedulerService.isTriggerExists(trigName);
			if(rtn){
				modelMap.put("message", "指定的计划名称已经存在！");
			}else{
				// Only SchedulerException becomes a message here; other exceptions propagate out
				// of the handler.
				try{
					schedulerService.addTrigger(jobName,trigName,planJson);
					modelMap.put("message", "添加计划成功！");
				}catch(SchedulerException e){
					modelMap.put("message", "添加计划失败！");
				}
			}
		}
		return new ModelAndView(TRIGGER_ADD,modelMap);
	}
	
	/**
	 * 删除触发器
	 * @param modelMap
	 * @param request
	 * @return 触发器列表页面
	 * @throws IOException
	 * @throws SchedulerException
	 * @throws ClassNotFoundException
	 * @throws Exception
	 */
	@RequestMapping("/delTrigger")
	public ModelAndView delTrigger(ModelMap modelMap,HttpServletRequest request) throws IOException, SchedulerException, ClassNotFoundException, Exception {
		try{
			String name = RequestUtil.getString(request, "trigName");
			schedulerService.delTrigger(name);
			modelMap.put("message", "删除计划成功！");
		}catch(Exception e){
			modelMap.put("message", "删除计划失败！");
		}
		// The request must carry jobName so the trigger list for the same job can be redrawn.
		return getTriggersByJob(modelMap,RequestUtil.getString(request, "jobName"));
	}
	
	/**
	 * 暂停、重启触发器
	 * @param modelMap
	 * @param request
	 * @return 触发器列表页面
	 * @throws IOException
	 * @throws SchedulerException
	 * @throws Exception
	 */
	@RequestMapping("/toggleTriggerRun")
	public ModelAndView toggleTriggerRun(ModelMap modelMap,HttpServletRequest request) throws IOException, SchedulerException, Exception {
		String name = RequestUtil.getString(request, "trigName");
		// Unlike delete, failures here are not caught and leave the handler; the service decides
		// whether the trigger pauses or resumes.
		schedulerService.toggleTriggerRun(name);
		return getTriggersByJob(modelMap,RequestUtil.getString(request, "jobName"));
	}
	
	/**
	 * 获取日志列表
	 * @param modelMap
	 * @param jobLog SysJobLog实体类
	 * @return 日志列表页面
	 * @throws Exception
	 */
	@RequestMapping("getLogList")
	public ModelAndView getLogList(ModelMap modelMap,SysJobLog jobLog) throws Exception{
		// Only echoes the filters as jobName1 and trigName1 for the page's grid to send to
		// getLogListJson.
		modelMap.put("jobName1", jobLog.getJobName());
		modelMap.put("trigName1", jobLog.getTrigName());
		return new ModelAndView(JOBLOG_LIST,modelMap);
	}
	
	/**
	 * 获取日志列表
	 * @param jobLog SysJobLog实体类
	 * @return 日志列表
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("getLogListJson")
	public Object getLogListJson(SysJobLog jobLog) throws Exception{
		// Commas are stripped from both filters before the query, so "a,b" becomes "ab"; values
		// without a comma are left as they are.
		if(jobLog.getJobName() != null && jobLog.getJobName().indexOf(",") !=-1){
			jobLog.setJobName(jobLog.getJobName().replaceAll(",", ""));
		}
		if(jobLog.getTrigName() != null && jobLog.getTrigName().indexOf(",") !=-1){
			jobLog.setTrigName(jobLog.getTrigName().replaceAll(",", ""));
		}
		return sysJobLogService.easyUIJson(jobLog, jobLog.getPageBean());
	}
	
	/**
	 * 删除日志
	 * @param modelMap
	 * @param jobLog SysJobLog实体类
	 * @param ids 日志id
	 * @return 日志列表页面
	 * @throws Exception
	 */
	@RequestMapping("delJobLog")
	@Action(description = "删除")
	public ModelAndView delJobLog(ModelMap modelMap,SysJobLog jobLog,String ids) throws Exception{
		// Same comma stripping as getLogListJson, so the redrawn page carries the cleaned filters.
		if(jobLog.getJobName() != null && jobLog.getJobName().indexOf(",") !=-1){
			jobLog.setJobName(jobLog.getJobName().replaceAll(",", ""));
		}
		if(jobLog.getTrigName() != null && jobLog.getTrigName().indexOf(",") !=-1){
			jobLog.setTrigName(jobLog.getTrigName().replaceAll(",", ""));
		}
		try{
			// ids goes to the service as received; any exception becomes the failure message.
			sysJobLogService.delById(ids);
			modelMap.put("message", "删除成功！");
		}catch(Exception e){
			modelMap.put("message", "删除失败！");
		}
		// Redraws the log page with the same job and trigger filters.
		return getLogList(modelMap,jobLog);
	}
	
	/**
	 * 立即执行任务
	 * @param modelMap
	 * @param jobLog SysJobLog实体类
	 * @return 任务列表页面
	 * @throws IOException
	 * @throws SchedulerException
	 * @throws Exception
	 */
	@RequestMapping("executeJob")
	public ModelAndView executeJob(ModelMap modelMap,SysJobLog jobLog) throws IOException, SchedulerException, Exception{
		// Runs the job named in the bound jobName and returns the job list without a message;
		// errors are not caught.
		schedulerService.executeJob(jobLog.getJobName());
		return jobList(modelMap);
	}
}
