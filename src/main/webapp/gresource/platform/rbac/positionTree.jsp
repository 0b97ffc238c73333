<%@ include file="/gresource/platform/common/head.jsp" %>
<div id="tree"></div>
<script>
var A=<g:access alias="positionAdd"/>,D=<g:access alias="positionDel"/>;
function a(h,t){return ' <a href="'+h+'">'+t+'</a>'}
fetch('getPositionTreeData').then(function(r){return r.json()}).then(function(l){
	function li(p){var s='';l.forEach(function(o){if(o.parentId==p.posId)s+=li(o)});return '<li>'+p.posName+(p.posId?a('get?posId='+p.posId,'详情')+a('edit?posId='+p.posId,'编辑')+a('../userPosition/edit?posId='+p.posId,'人员'):'')+(A?a('edit?parentId='+p.posId,'添加下级'):'')+(D&&p.posId?a('javascript:del('+p.posId+')','删除'):'')+(s&&'<ul>'+s+'</ul>')+'</li>'}
	l.forEach(function(o){if(o.posId==0)tree.innerHTML='<ul>'+li(o)+'</ul>'})
});
function del(id){if(confirm('删除岗位及其下级岗位?'))fetch('del?posId='+id,{method:'POST'}).then(function(){location.reload()})}
</script>
</body></html>
