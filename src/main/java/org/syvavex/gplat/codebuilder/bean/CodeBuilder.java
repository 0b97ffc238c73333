/*
 * Generates source and page files for one database table by rendering templates against a shared
 * variable map. The constructor reads project and production folder settings, selects the template
 * set for the build type, and fills tableContext from the TableBean. Each create method is
 * independent and can be called in any order after construction. Each one creates its target
 * directory chain, renders one template with tableContext and writes the result with the
 * configured encoding.
 */
package org.syvavex.gplat.codebuilder.bean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import org.syvavex.gplat.codebuilder.model.VelocityUtil;
import org.syvavex.gplat.codebuilder.service.ReadJdbcProperties;

public class CodeBuilder {

	private String encoding = "UTF-8";

	/**
	 * Field initializers run in source order before the constructor body, so this must stay
	 * declared above filePath and productionFolder, whose initializers read from it.
	 */
	ReadJdbcProperties properties = new ReadJdbcProperties();

	private String filePath = properties.getProjectFolder();

	private String productionFolder = properties.getProductionFolder();

	private TableBean table;

	/**
	 * Filled once in the constructor and passed to every template. The create methods build their
	 * file paths from live table getters rather than from this map, except projectName.
	 */
	private Map<String, Object> tableContext = null;

	/**
	 * 构造函数
	 * @param table 表对象
	 * @param buildType 生成代码类型
	 */
	public CodeBuilder(TableBean table, String buildType) {
		// Runs before the context is built and before any create method renders, so every later
		// velocity call uses the template set chosen here.
		VelocityUtil.changeTemplate(buildType);// 更换模板类型
		this.table = table;

		tableContext = new HashMap<String, Object>();

		// Drops the first character of productionFolder and turns slashes into dots, e.g.
		// "/org/acme/app" with module "sys" gives "org.acme.app.sys". productionFolder must be
		// non-empty or substring(1) throws.
		String modulePackage = productionFolder.substring(1).replace('/', '.');
		modulePackage = modulePackage + "." + table.getModule();// 基础包名 + 模块名
		tableContext.put("MODULE_PACKAGE", modulePackage);

		String basePackage = productionFolder.substring(1).replace('/', '.');
		
		tableContext.put("dbType", table.getDbType());
		tableContext.put("basePackage", basePackage);
		
		// The last path segment becomes projectName: "/org/acme/app" gives "app". The list and
		// edit JSP methods read this value back from the map for their directory.
		String[] projectName = productionFolder.substring(1).split("/");
		tableContext.put("projectName", projectName[projectName.length-1]);
		
		tableContext.put("moduleName", table.getModule());
		tableContext.put("moduleNameLower", table.getModule_L());
		tableContext.put("modeleNameFirstUpper", table.getModule_U());
		tableContext.put("beanName", table.getJavaBeanName());
		tableContext.put("beanNameLower", table.getJavaBeanName_L());
		tableContext.put("beanNameFirstUpper", table.getJavaBeanName_U());
		tableContext.put("tableName", table.getTableName());
		tableContext.put("tableCnName", table.getTableChineseName());
		// Stored as the string "true" or "false", not as a Boolean.
		tableContext.put("isUsePage", String.valueOf(table.isPage()));
		
		// For the "report" build type the primary key type slot holds getJavaBeanName_U plus
		// "BeanExtends". This is the same class name that beanExtendsCreateCode writes.
		if(!"report".equals(buildType)){
			tableContext.put("pkJavaType", table.getPkJavaType());
		}else{
			tableContext.put("pkJavaType", table.getJavaBeanName_U()+"BeanExtends");
		}
		// getPkName rescans the builderObject list, so the column list must be set on the table
		// before construction for flagged key columns to count.
		tableContext.put("pkName", table.getPkName());
		tableContext.put("pkName_U", table.getPkName_U());
		tableContext.put("pkName_L", table.getPkName_L());

		tableContext.put("builderObjectList", table.getBuilderObject());
	}

	/**
	 * 生成Bean.
	 * 
	 * @throws Exception
	 */
	public void beanCreateCode() throws Exception {
		// productionFolder is appended directly after "/src", so its leading character acts as the
		// path separator that the constructor strips with substring(1).
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()
				+ "/model/");

		String fileName = table.getJavaBeanName_U() + "Bean.java";
		// FileOutputStream truncates any existing file before rendering starts, so if the template
		// fails the file is left empty. The finally block still releases the handle.
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/model/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("BeanBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}
	
	/**
	 * 生成BeanExtends.
	 * 
	 * @throws Exception
	 */
	public void beanExtendsCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()+ "/model/");

		// Uses the same model directory as beanCreateCode. Java source file names use
		// getJavaBeanName_U, while the JSP pages below use the raw bean name.
		String fileName = table.getJavaBeanName_U() + "BeanExtends.java";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/model/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("BeanExtendsBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成DAO.
	 * @throws Exception
	 */
	public void daoCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()
				+ "/dao/");

		String fileName = table.getJavaBeanName_U() + "Dao.java";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/dao/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("DaoBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成Service.
	 * @throws Exception
	 */
	public void serviceCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()
				+ "/service/");

		String fileName = table.getJavaBeanName_U() + "Service.java";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/service/" + fileName)),
				encoding);
		try {
			fos.write(VelocityUtil.velocity("ServiceBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成Controller.
	 * @throws Exception
	 */
	public void controllerCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()
				+ "/controller/");

		String fileName = table.getJavaBeanName_U() + "Controller.java";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/controller/" + fileName)),
				encoding);
		try {
			fos.write(VelocityUtil.velocity("ControllerBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成myBatisXML.
	 * 
	 * @throws Exception
	 */
	public void myBatisXMLCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/src");
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule());
		mkDir(filePath + "/src" + productionFolder + "/" + table.getModule()
				+ "/mapper/");

		// The mapper XML ends in ".map.xml" and sits beside the Java sources under the module's
		// mapper directory.
		String fileName = table.getJavaBeanName_U() + ".map.xml";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/src" + productionFolder + "/"
						+ table.getModule() + "/mapper/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("MyBatisBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成列表主页面.
	 * @throws Exception
	 */
	public void listJspCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/WebContent");
		mkDir(filePath + "/WebContent/gresource");
		// The list and edit pages go under
		// WebContent/gresource/<projectName>/<module>/<javaBeanName>/.
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName"));
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule());
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule() + "/"
				+ table.getJavaBeanName() + "/");

		String fileName = table.getJavaBeanName() + "List.jsp";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule()
						+ "/" + table.getJavaBeanName() + "/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("ListJspBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}
	
	/**
	 * 生成编辑页面.
	 * @throws Exception
	 */
	public void editJspCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/WebContent");
		mkDir(filePath + "/WebContent/gresource");
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName"));
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule());
		mkDir(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule() + "/"
				+ table.getJavaBeanName() + "/");

		String fileName = table.getJavaBeanName() + "Edit.jsp";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/WebContent/gresource/" + tableContext.get("projectName") + "/" + table.getModule()
						+ "/" + table.getJavaBeanName() + "/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("EditJspBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * 生成详细信息页面.
	 * 
	 * @throws Exception
	 */
	public void detailJspCreateCode() throws Exception {
		mkDir(filePath);
		mkDir(filePath + "/WebContent");
		// Unlike the list and edit pages, the detail page skips gresource and projectName. It is
		// written to WebContent/<module>/<javaBeanName>/<javaBeanName>_detail.jsp.
		mkDir(filePath + "/WebContent/" + table.getModule());
		mkDir(filePath + "/WebContent/" + table.getModule() + "/"
				+ table.getJavaBeanName() + "/");

		String fileName = table.getJavaBeanName() + "_detail.jsp";
		OutputStreamWriter fos = new OutputStreamWriter(new FileOutputStream(
				new File(filePath + "/WebContent/" + table.getModule() + "/"
						+ table.getJavaBeanName() + "/" + fileName)), encoding);
		try {
			fos.write(VelocityUtil.velocity("DetailJspBuilder.vm", tableContext));
		} finally {
			fos.close();
		}
	}

	/**
	 * File.mkdirs also creates missing parents, and its boolean result is ignored here. A
	 * directory that cannot be created only surfaces later, when FileOutputStream fails to open
	 * the file.
	 */
	private static void mkDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

}
