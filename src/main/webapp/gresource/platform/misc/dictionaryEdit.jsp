<%@ include file="/gresource/platform/common/head.jsp" %>
<c:if test="${not empty dictionary}"><form method="post" action="save"><c:forEach items="dicId,typeId,parentId,nodePath,sn,type" var="n"><input type="hidden" name="${n}" value="${dictionary[n]}"></c:forEach>
<g:formItem labelName="名称"><input name="itemName" value="${fn:escapeXml(dictionary.itemName)}" required></g:formItem>
<g:formItem labelName="键"><input name="itemKey" value="${fn:escapeXml(dictionary.itemKey)}" required onchange="chk(this)"> <span id="tip"></span></g:formItem>
<g:formItem><button id="sv">保存</button></g:formItem></form>
<script>
function chk(i){fetch('checkItemKeyExist?dicId='+i.form.dicId.value+'&itemKey='+encodeURIComponent(i.value)).then(function(r){return r.json()}).then(function(j){tip.innerHTML=j.valid?'':'键已存在';sv.disabled=!j.valid})}
</script></c:if><a href="list">返回</a>
</body></html>
