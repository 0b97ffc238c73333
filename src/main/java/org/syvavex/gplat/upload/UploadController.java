/*
 * Backs a file upload widget whose files live in MongoDB GridFS, addressed by comma-separated file
 * ids. list and edit hand the ids and request limits to JSP views, and getList turns the ids into
 * row objects. upload stores a request's file and writes back its new id, while del, download and
 * getImg pass ids to MongoFileUtil. Every storage call goes through the one injected
 * GridFsTemplate, and the controller keeps no other state.
 */
package org.syvavex.gplat.upload;

import com.mongodb.gridfs.GridFSDBFile;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.syvavex.base.annotion.Action;
import org.syvavex.base.util.MongoFileUtil;
import org.springframework.data.mongodb.gridfs.GridFsTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * @ClassName: UploadController
 * @Description: 文件上传类
 * 
 */
@Controller
@RequestMapping("/upload/upload/")
public class UploadController {
	public static final String UPLOAD_LIST = "gresource/platform/upload/uploadList.jsp";
	public static final String UPLOAD_EDIT = "gresource/platform/upload/uploadEdit.jsp";
	@Resource
	private GridFsTemplate gridFsTemplate;

	@RequestMapping("list")
	@Action(description = " 已上传文件列表 用于明细页面")
	public ModelAndView list(String fileIds, ModelMap modelMap) {
		modelMap.put("fileIds", fileIds);
		return new ModelAndView(UPLOAD_LIST, modelMap);
	}

	@RequestMapping("getList")
	@ResponseBody
	public List<FilePojo> getList(String fileIds) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<FilePojo> fileList = new ArrayList<FilePojo>();
		// A null fileIds yields an empty list, while an empty string still splits into one empty
		// id that is looked up.
		if (fileIds != null) {
			String[] fileId = fileIds.split(",");
			for (int i = 0; i < fileId.length; i++) {
				// Ids that find no file return null and are skipped, so the list can be shorter
				// than the id count.
				GridFSDBFile dbfile = MongoFileUtil.select(gridFsTemplate, fileId[i]);
				if (dbfile != null) {
					FilePojo filePojo = new FilePojo();
					filePojo.setFileId(dbfile.getContentType());
					filePojo.setFileName(dbfile.getFilename());
					filePojo.setFileSize(String.valueOf(dbfile.getLength()));
					filePojo.setFileDate(sdf.format(dbfile.getUploadDate()));
					// Every returned row gets these same fixed values.
					filePojo.setPercent("100");
					filePojo.setState("4");
					fileList.add(filePojo);
				}
			}
		}
		return fileList;
	}

	@RequestMapping("del")
	@ResponseBody
	public Map<String, Object> del(String fileIds) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// A null fileIds throws here and is caught below, giving success false; a failure
			// midway stops the loop with earlier ids already deleted.
			String[] fileId = fileIds.split(",");
			for (int i = 0; i < fileId.length; i++) {
				MongoFileUtil.delete(gridFsTemplate, fileId[i]);
			}
			map.put("success", true);
			// Returns on success, so the final return is reached only after the catch.
			return map;
		} catch (Exception e) {
			map.put("success", false);
			map.put("message", "删除失败");
		}
		return map;
	}

	@RequestMapping("edit")
	@Action(description = "编辑")
	public ModelAndView edit(ModelMap modelMap, HttpServletRequest request) {
		String fileIds = request.getParameter("fileIds");
		modelMap.put("fileIds", fileIds);
		// Raw request parameters are passed unchanged and are null when absent.
		modelMap.put("filelsize", request.getParameter("filelsize"));
		modelMap.put("filelimit", request.getParameter("filelimit"));
		modelMap.put("fileType", request.getParameter("fileType"));
		return new ModelAndView(UPLOAD_EDIT, modelMap);
	}

	@RequestMapping("upload")
	@Action(description = "上传")
	public void upload(ModelMap modelMap, HttpServletRequest request, HttpServletResponse response, String swfcodes) throws Exception {
		PrintWriter out = response.getWriter();
		// The new id is written as the plain response body, then flushed and closed, since this
		// void method renders no view.
		String fileId = MongoFileUtil.getIdAfterUpload(gridFsTemplate, request, response);
		out.print(fileId);
		out.flush();
		out.close();
	}

	@RequestMapping("download")
	@Action(description = "下载")
	public void download(ModelMap modelMap, String fileId, String fileName, HttpServletRequest request, HttpServletResponse response) throws Exception {
		MongoFileUtil.download(gridFsTemplate,fileId,fileName, request, response);
	}
	
	@RequestMapping("getImg")
	public void getImg(ModelMap modelMap, String fileId,  HttpServletRequest request, HttpServletResponse response) throws Exception {
		MongoFileUtil.getImg(gridFsTemplate,fileId, request, response);
	}
}
