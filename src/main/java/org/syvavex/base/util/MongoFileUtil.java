/*
 * Stores and serves files in MongoDB GridFS through Spring's GridFsTemplate. getIdAfterUpload
 * stores an uploaded file under its original name and writes a generated id into the GridFS
 * contentType field. delete, download, getImg and select then find files by matching that field
 * against the id in lower and upper case. upload instead stores the content with its MD5 digest as
 * file name and returns the multipart file itself. download and getImg stream the stored bytes to
 * the servlet response and answer 404 when no file matches.
 */
package org.syvavex.base.util;

import com.mongodb.gridfs.GridFSDBFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.gridfs.GridFsTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
* 功能描述: mongodb文件管理工具类
*/
public class MongoFileUtil {

	/**
	* 功能描述: 上传文件
	*/
	public static CommonsMultipartFile upload(GridFsTemplate gridFsTemplate,HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The cast needs a request already wrapped by Spring's multipart resolver; a plain request
		// throws ClassCastException. Only the first file part's name is read, so any further parts
		// are ignored.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		String fileName = null;
		if (multipartRequest.getFileNames().hasNext()) {
			fileName = multipartRequest.getFileNames().next();
		}
		CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile(fileName);
		// The digest consumes one input stream, and a fresh stream is opened below for storing.
		String fileMD5 = FileDigest.getFileMD5(file.getInputStream());
		file.getOriginalFilename();
		// 把文件临时保存在网站的temp目录下，随后删除
		String tempDir = request.getSession(true).getServletContext().getRealPath("/") + File.separator + "temp" + File.separator;
		// 只取名称部分，防止路径穿越
		File saveFile = new File(tempDir + new File(file.getName()).getName());
		if (!saveFile.getParentFile().exists()) {
			saveFile.getParentFile().mkdirs();
		}
		FileUtils.writeByteArrayToFile(saveFile, file.getBytes());
		saveFile.delete();
		// 上传至mongodb
		try (InputStream in = file.getInputStream()) {
			// This two-argument store records only a file name, while the id-based lookups below
			// match on contentType, which this call leaves unset.
			gridFsTemplate.store(in, fileMD5);
		}
		return file;
	}


	/**
	* 功能描述: 上传文件 返回主键id
	*/
	public static String getIdAfterUpload(GridFsTemplate gridFsTemplate,HttpServletRequest request, HttpServletResponse response) throws Exception {
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		String fileName = null;
		if (multipartRequest.getFileNames().hasNext()) {
			fileName = multipartRequest.getFileNames().next();
		}
		CommonsMultipartFile file = (CommonsMultipartFile) multipartRequest.getFile(fileName);
		String uploadFileName = file.getOriginalFilename();
		// Callers keep this generated id, not the GridFS object id, and pass it to delete,
		// download, getImg and select.
		String fileId = String.valueOf(UniqueIdUtil.genId());
		// fileId存入contentType字段
		try (InputStream in = file.getInputStream()) {
			gridFsTemplate.store(in, uploadFileName,fileId);
		}
		return fileId;
	}

	/**
	* 功能描述: 删除文件
	*/
	public static void delete(GridFsTemplate gridFsTemplate, String fileId) throws Exception {
		/*按contentType中存放的fileId(大小写两种形式)查询*/
		List<String> fileIdList = new ArrayList<String>();
		// The query matches the id exactly as given in all lower or all upper case; a mixed-case
		// stored value matches neither form. Every file whose contentType matches is removed, not
		// just the first one.
		fileIdList.add(fileId.toLowerCase());
		fileIdList.add(fileId.toUpperCase());
		Query query = new Query(Criteria.where("contentType").in(fileIdList));
		gridFsTemplate.delete(query);
	}


	/**
	 * 功能描述: 下载文件
	 */
	public static void download(GridFsTemplate gridFsTemplate, String fileId,String name, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 设置响应回指定文件头和编码
		response.setContentType("text/html;charset=utf-8");
		// 指定request内容编码方式
		request.setCharacterEncoding("UTF-8");
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			// 设置下载的响应类型
			response.setContentType("application/x-msdownload;");
			// 文件名URL编码，避免中文乱码
			response.setHeader("Content-disposition", "attachment; filename=" + URLEncoder.encode(name, "utf-8"));
			List<String> fileIdList = new ArrayList<String>();
			fileIdList.add(fileId.toLowerCase());
			fileIdList.add(fileId.toUpperCase());
			Query query = new Query(Criteria.where("contentType").in(fileIdList));
			// findOne takes a single match. The headers are already set by this point, and a miss
			// still ends in a 404 through sendError.
			GridFSDBFile dbFile = gridFsTemplate.findOne(query);
			if (dbFile == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			response.setContentLength((int) dbFile.getLength());
			bis = new BufferedInputStream(dbFile.getInputStream());
			bos = new BufferedOutputStream(response.getOutputStream());
			// Copying in 2048-byte chunks keeps memory use fixed whatever the file size.
			byte[] buff = new byte[2048];
			int bytesRead;
			// 通过循环将读入的字节输出到响应流中
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
				bos.write(buff, 0, bytesRead);
			}
		} finally {
			// Both streams are closed even when copying fails, and closing the buffered output
			// flushes its last chunk to the response.
			if (bis != null)
				bis.close();
			if (bos != null)
				bos.close();
		}
	}

	/**
	* 功能描述: 读取图片
	*/
	public static void getImg(GridFsTemplate gridFsTemplate, String fileId,HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Every file is served as JPEG, whatever type was uploaded.
		response.setContentType("image/jpeg");
		List<String> fileIdList = new ArrayList<String>();
		fileIdList.add(fileId.toLowerCase());
		fileIdList.add(fileId.toUpperCase());
		Query query = new Query(Criteria.where("contentType").in(fileIdList));
		GridFSDBFile dbFile = gridFsTemplate.findOne(query);
		if (dbFile == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// The content type is set before the lookup, and the length only once a file is found.
		response.setContentLength((int) dbFile.getLength());
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			bis = new BufferedInputStream(dbFile.getInputStream());
			bos = new BufferedOutputStream(response.getOutputStream());
			byte[] buff = new byte[2048];
			int bytesRead;
			// 通过循环将读入的字节输出到响应流中
			while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
				bos.write(buff, 0, bytesRead);
		} finally {
			if (bos != null)
				bos.close();
			if (bis != null)
				bis.close();
		}
	}

	/*
	获取文件
	* */
	public static  GridFSDBFile select(GridFsTemplate gridFsTemplate, String fileId){
		// Uses the same case-variant query as download; returns null when no file matches, so
		// callers must check before reading.
		List<String> fileIdList = new ArrayList<String>();
		fileIdList.add(fileId.toLowerCase());
		fileIdList.add(fileId.toUpperCase());
		Query query = new Query(Criteria.where("contentType").in(fileIdList));
		return gridFsTemplate.findOne(query);
	}

}
