/*
 * Uploads a small text file as a hand-built multipart request, then lists, downloads and fetches
 * it as an image, deletes it, and checks that the list no longer returns it.
 */
package org.syvavex.gplat.upload;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.syvavex.base.util.JsonUtil;
import org.syvavex.gplat.WebTestBase;

public class UploadTest extends WebTestBase {

	/**
	 * getList looks files up by the given ids and returns a JSON array of maps with fileName and
	 * fileId.
	 */
	private List<Map> list(MockHttpSession s, String id) throws Exception {
		return JsonUtil.fromJson(mvc.perform(get("/upload/upload/getList").session(s).param("fileIds", id)).andReturn().getResponse().getContentAsString(), List.class);
	}

	@Test
	public void uploadListDownloadDelete() throws Exception {
		MockHttpSession s = admin();
		String data = "hello " + System.nanoTime();
		// 真实的 multipart 请求体, 由 CommonsMultipartResolver 解析(MongoFileUtil 需要 CommonsMultipartFile)
		String body = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\n" + data + "\r\n--b--\r\n";
		// The response body of the upload is the new file's id, used by every later call.
		String id = mvc.perform(post("/upload/upload/upload").session(s).contentType(MediaType.parseMediaType("multipart/form-data; boundary=b")).content(body.getBytes("UTF-8")))
				.andReturn().getResponse().getContentAsString();
		Map f = list(s, id).get(0);
		assertEquals("a.txt", f.get("fileName"));
		assertEquals(id, f.get("fileId"));
		mvc.perform(get("/upload/upload/download").session(s).param("fileId", id).param("fileName", "a.txt")).andExpect(content().string(data));
		// getImg returns the stored bytes unchanged, so the body equals the uploaded text.
		mvc.perform(get("/upload/upload/getImg").session(s).param("fileId", id)).andExpect(content().string(data));
		mvc.perform(post("/upload/upload/del").session(s).param("fileIds", id)).andExpect(content().string("{\"success\":true}"));
		// After deletion the same id lists no files.
		assertEquals(0, list(s, id).size());
	}
}
