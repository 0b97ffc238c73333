<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" enctype="multipart/form-data" action="upload" target="r" data-size="${fn:escapeXml(filelsize)}" data-limit="${fn:escapeXml(filelimit)}" onsubmit="return chk(this)"><input type="file" name="file" accept="${fn:escapeXml(fileType)}"> <button>上传</button></form>
<p>文件ID：<iframe name="r" style="height:2em;border:0" onload="var t=this.contentDocument.body.textContent;if(t){ids.push(t);l.href='list?fileIds='+ids;}"></iframe></p>
<a id="l" href="list?fileIds=${fileIds}">已上传文件</a>
<script>var ids='${fileIds}'?'${fileIds}'.split(','):[],l=document.getElementById('l');
function chk(f){
	var d=f.dataset,x=f.file.files[0];
	if(d.limit&&ids.length>=+d.limit){alert('最多只能上传'+d.limit+'个文件');return false;}
	if(d.size&&x&&x.size>+d.size){alert('文件大小不能超过'+d.size+'字节');return false;}
}
</script>
</body></html>
