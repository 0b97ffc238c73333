<%@ include file="/gresource/platform/common/head.jsp" %>
<a href="edit?fileIds=${fileIds}">上传文件</a>
<table id="t"></table>
<script>
var t=document.getElementById('t');
function load(){
	fetch('getList?fileIds=${fileIds}',{credentials:'same-origin'}).then(function(r){return r.json();}).then(function(a){
		var h='<tr><th>文件名</th><th>大小</th><th>上传日期</th><th></th></tr>';
		a.forEach(function(f){var q='?fileId='+f.fileId;h+='<tr><td>'+gEsc(f.fileName)+'</td><td>'+f.fileSize+'</td><td>'+f.fileDate+'</td><td><a href="download'+q+'&fileName='+encodeURIComponent(f.fileName)+'">下载</a> <a href="getImg'+q+'" target="_blank">查看图片</a> <a href="#" onclick="del(\''+f.fileId+'\');return false">删除</a></td></tr>';});
		t.innerHTML=h;
	});
}
function del(id){if(confirm('确定删除吗?'))fetch('del?fileIds='+id,{method:'POST',credentials:'same-origin'}).then(load);}
load();
</script>
</body></html>
