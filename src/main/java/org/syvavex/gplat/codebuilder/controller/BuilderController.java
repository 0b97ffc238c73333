/*
 * Serves the code-generation screens. toInit fills a ConfigBean from jdbc.properties and lists the
 * tables and views. init derives a Java bean name from the chosen table or view and shows the
 * column-selection page, and getList returns that object's columns. build parses the posted
 * columns, generates code through BuilderService, then reuses toInit to show the start page again.
 * The buildObject value, "table" or "view", picks the branch in init and getList.
 */
package org.syvavex.gplat.codebuilder.controller;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.syvavex.base.util.JsonUtil;
import org.syvavex.base.util.StringUtil;
import org.syvavex.gplat.codebuilder.bean.BuilderBean;
import org.syvavex.gplat.codebuilder.bean.BuilderObject;
import org.syvavex.gplat.codebuilder.bean.ConfigBean;
import org.syvavex.gplat.codebuilder.service.BuilderService;
import org.syvavex.gplat.codebuilder.service.ReadJdbcProperties;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 代码生成按插控制层
 * 
 */
@Controller
@RequestMapping("/codebuilder/codebuilder/")
public class BuilderController {
	/**
	 * View path for the start page, which build also returns to because it ends by calling toInit.
	 */
	public static final String INIT = "gresource/platform/codebuilder/builderInit.jsp";
	public static final String TABLESELECT = "gresource/platform/codebuilder/builderTableSelect.jsp";
	@Resource
	private BuilderService builderManage;
	/**
	 * Loaded once per controller instance, while each getDataBaseType call below rereads the
	 * properties resource.
	 */
	private ReadJdbcProperties jdbcProperties = new ReadJdbcProperties();

	/**
	 * 跳转到主界面
	 * 
	 * @param modelMap
	 *            页面转向对象
	 * @param bean
	 *            用户界面输入对象
	 * @return ModelAndView 为体现对象
	 * @see #INIT
	 */
	@RequestMapping("/toInit")
	public ModelAndView toInit(ModelMap modelMap, BuilderBean bean)
			throws Exception {

		// A new ConfigBean replaces whatever the request bound, so the page shows the values
		// currently in jdbc.properties rather than earlier input.
		bean.setConfigBean(new ConfigBean());
		bean.getConfigBean().setProjectFolder(jdbcProperties.getProjectFolder());
		// DbType and DbName come from the driver class and URL; for a driver getDataBaseType does
		// not recognise, both keys are absent and these fields are set to null.
		bean.getConfigBean().setDataBaseType(
				jdbcProperties.getDataBaseType().get("DbType"));
		bean.getConfigBean().setDataBaseName(
				jdbcProperties.getDataBaseType().get("DbName"));
		bean.getConfigBean().setUrl(jdbcProperties.getUrl());
		bean.getConfigBean().setUserName(jdbcProperties.getUserName());
		bean.getConfigBean().setUserPwd(jdbcProperties.getUserPassword());
		// Table and view names arrive upper-cased by BuilderService.
		modelMap.put("tables", builderManage.getTableList());
		modelMap.put("views", builderManage.getViewList());
		modelMap.put("builder", bean);
		return new ModelAndView(INIT, modelMap);

	}

	/**
	 * 跳转到字段选择界面
	 * 
	 * @param modelMap
	 *            页面转向对象
	 * @param bean
	 *            用户界面输入对象
	 * @return ModelAndView
	 * @see #TABLESELECT
	 */
	@RequestMapping("/init")
	public ModelAndView init(ModelMap modelMap, BuilderBean bean)
			throws Exception {
		// Any other buildObject value leaves the bean name unset but still shows the column page.
		if ("table".equals(bean.getBuildObject())) {
			// 自动生成javaBeanName
			if (bean.getTableName() != null) {
				// Example: "SYS_USER_ROLE" yields "sys" followed by getFUStr("user") and
				// getFUStr("role"); only parts after the first go through getFUStr.
				String[] split = bean.getTableName().split("_");
				StringBuffer beanName = new StringBuffer("");
				for (int i = 0; i < split.length; i++) {
					if (i>0) {
						beanName.append(StringUtil.getFUStr(split[i].toLowerCase()));
					}else {
						beanName.append(split[i].toLowerCase());
					}
				}
				bean.setJavaBeanName(beanName.toString());
			}
		}else if ("view".equals(bean.getBuildObject())) {
			// 自动生成javaBeanName
			if (bean.getViewName() != null) {
				// Same naming rule as the table branch, applied to the view name.
				String[] split = bean.getViewName().split("_");
				StringBuffer beanName = new StringBuffer("");
				for (int i = 0; i < split.length; i++) {
					if (i>0) {
						beanName.append(StringUtil.getFUStr(split[i].toLowerCase()));
					}else {
						beanName.append(split[i].toLowerCase());
					}
				}
				bean.setJavaBeanName(beanName.toString());
			}
			// Copying the view name into tableName lets getList and creatCode, which read only
			// tableName, work on views as well.
			bean.setTableName(bean.getViewName());
		}
		modelMap.put("builder", bean);
		return new ModelAndView(TABLESELECT, modelMap);
	}

	/**
	 * ajax返回当前选中的表的所有字段
	 * 
	 * @param bean
	 * @return Object
	 */
	@RequestMapping("getList")
	@ResponseBody
	public Object getList(BuilderBean bean) throws Exception {
		// list is filled only for buildObject "table" or "view".
		List<BuilderObject> list = null;
		if ("table".equals(bean.getBuildObject())) {
			list = builderManage.getColumnList(bean.getTableName());
		} else if ("view".equals(bean.getBuildObject())){
			list = builderManage.getViewColumnList(bean.getTableName());
		}
		// LinkedHashMap keeps "total" ahead of "rows" in the serialized response.
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("total", list.size());
		data.put("rows", list);
		return data;
	}

	/**
	 * 创建代码
	 * 
	 * @param modelMap
	 *            页面转向对象
	 * @param bean
	 *            用户界面输入对象
	 * @return ModelAndView 为体现对象
	 * @see #INIT
	 */
	@RequestMapping("build")
	public ModelAndView build(ModelMap modelMap, BuilderBean bean, String data)
			throws Exception {
		// data is a JSON array of column descriptions posted by the column page; the parsed items
		// become the table's column list for generation.
		List<BuilderObject> list = JsonUtil.fromJson(data, List.class,
				BuilderObject.class);
		builderManage.creatCode(bean, list);
		modelMap.put("builder", bean);
		// toInit rebuilds the ConfigBean and the table and view lists for the redisplayed start
		// page.
		return toInit(modelMap, bean);
	}

}
