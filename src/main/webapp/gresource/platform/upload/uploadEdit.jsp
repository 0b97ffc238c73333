<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" enctype="multipart/form-data" action="upload" target="r"><input type="file" name="file"> <button>上传</button></form>
<p>文件ID：<iframe name="r" style="height:2em;border:0" onload="var t=this.contentDocument.body.textContent;if(t){ids.push(t);l.href='list?fileIds='+ids;}"></iframe></p>
<a id="l" href="list?fileIds=${fileIds}">已上传文件</a>
<script>var ids='${fileIds}'?'${fileIds}'.split(','):[],l=document.getElementById('l');</script>
</body></html>
