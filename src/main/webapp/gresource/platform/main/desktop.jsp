<%@ include file="/gresource/platform/common/head.jsp" %>
<div id="desk"></div>
<script>
'${desklayout}'.split(',').forEach(function(id){
	if(!id)return;
	var d=document.createElement('div'),x=new XMLHttpRequest();
	document.getElementById('desk').appendChild(d);
	x.open('GET','${ctx}/desktop/desktopColumn/getbycolumnid?id='+id);
	x.onload=function(){if(!x.responseText)return;var c=JSON.parse(x.responseText);d.innerHTML='<h4></h4><iframe style="width:100%;border:1px solid #ccc"></iframe>';d.firstChild.textContent=c.name;d.lastChild.src='${ctx}'+c.url;};
	x.send();
});
</script>
</body></html>
