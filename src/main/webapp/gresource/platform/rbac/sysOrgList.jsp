<%@ include file="/gresource/platform/common/head.jsp" %>
<p>维度：<c:forEach items="${demList}" var="d"><a href="list?demId=${d.demId}">${fn:escapeXml(d.demName)}</a> </c:forEach></p>
<div id="tree"></div>
<script>
var dem=new URLSearchParams(location.search).get('demId')||'${demList[0].demId}',A=<g:access alias="sysOrgAdd"/>,D=<g:access alias="sysOrgDel"/>;
function a(h,t){return ' <a href="'+h+'">'+t+'</a>'}
fetch('getOrgTreeData?demId='+dem).then(function(r){return r.json()}).then(function(l){
	function ul(p){var s='';l.forEach(function(o){if(o.orgSupId==p.orgId&&o!=p)s+='<li>'+o.orgName+a('get?orgId='+o.orgId,'详情')+a('edit?demId='+dem+'&orgSupId='+o.orgSupId+'&orgId='+o.orgId,'编辑')+(A?a('edit?demId='+dem+'&orgSupId='+o.orgId,'添加下级'):'')+a('../sysUserOrg/ListByOrgId?orgId='+o.orgId,'人员')+(D?a('javascript:del('+o.orgId+')','删除'):'')+ul(o)+'</li>'});return s&&'<ul>'+s+'</ul>'}
	l.forEach(function(o){if(o.orgSupId==0)tree.innerHTML='<ul><li>'+o.orgName+(A?a('edit?demId='+dem+'&orgSupId=0','添加下级'):'')+ul(o)+'</li></ul>'})
});
function del(id){if(confirm('删除组织及其下级组织?'))location='del?orgId='+id+'&demId='+dem}
</script>
</body></html>
