<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save"><c:forEach items="typeId,catKey" var="n"><input type="hidden" name="${n}" value="${globalType[n]}"></c:forEach>
<input type="hidden" name="parentId" value="${parentId}"><input type="hidden" name="isRoot" value="${isRoot}"><input type="hidden" name="isPrivate" value="${isPrivate}">
<c:if test="${isAdd}"><p>上级：${fn:escapeXml(parentName)}</p></c:if>
<g:formItem labelName="分类名称"><input name="typeName" value="${fn:escapeXml(globalType.typeName)}" required onchange="py(this)"></g:formItem>
<g:formItem labelName="节点键"><input name="nodeKey" value="${fn:escapeXml(globalType.nodeKey)}" required onchange="chk()"> <span id="tip"></span></g:formItem>
<c:choose><c:when test="${isDict}"><g:formItem labelName="类型"><select name="type"><option value="0">平铺</option><option value="1"${globalType.type==1?' selected':''}>树形</option></select></g:formItem></c:when>
<c:otherwise><input type="hidden" name="type" value="${globalType.type}"></c:otherwise></c:choose>
<g:formItem><button id="sv">保存</button> <a href="../dictionary/list">返回</a></g:formItem></form>
<script>
var f=document.forms[0];
function py(i){fetch('getPingyin?typeName='+encodeURIComponent(i.value)).then(function(r){return r.text()}).then(function(s){f.nodeKey.value=s;chk()})}
function chk(){fetch('checkNodeKeyExist?'+new URLSearchParams(new FormData(f))).then(function(r){return r.json()}).then(function(j){tip.innerHTML=j.valid?'':'节点键已存在';sv.disabled=!j.valid})}
</script>
</body></html>
