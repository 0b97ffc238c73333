<%@ include file="/gresource/platform/common/head.jsp" %>
<select id="sys" onchange="load()"><c:forEach items="${subSystemList}" var="s"><option value="${s.systemId}" ${s.systemId==currentSystemId?'selected':''}>${s.sysName}</option></c:forEach></select>
<div id="tree"></div>
<script>
var L;
function a(h,t){return ' <a href="'+h+'">'+t+'</a>'}
function load(){var y=sys.value;fetch('getSystemTreeData?systemId='+y).then(function(r){return r.json()}).then(function(l){
	function li(p){var s=l.filter(function(o){return o.parentId==p.resId}).map(li).join('');
	return '<li>'+p.resName+(p.resId?a('get?resId='+p.resId,'详情')+a('edit?resId='+p.resId,'编辑')+a('javascript:del('+p.resId+')','删除')+a('javascript:up('+p.resId+')','上移'):'')+a('edit?systemId='+y+'&parentId='+p.resId,'添加下级')+(s&&'<ul>'+s+'</ul>')+'</li>'}
	L=l;tree.innerHTML='<ul>'+li(l[l.length-1])+'</ul>'})}
function del(id){if(confirm('删除资源?'))fetch('del?resId='+id,{method:'POST'}).then(load)}
function up(id){var p=L.filter(function(o){return o.resId==id})[0],s=L.filter(function(o){return o.parentId==p.parentId}).map(function(o){return o.resId}),i=s.indexOf(id);
if(i>0){s[i]=s[i-1];s[i-1]=id;fetch('sort?resIds='+s,{method:'POST'}).then(load)}}
load();
</script>
</body></html>
